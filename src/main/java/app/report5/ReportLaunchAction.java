/*
 * Wraps a no-argument action that launches one coroutine in the stored scope, chosen by index and
 * given the stored sheet state. Every branch of invoke calls launchEffect, and launchEffect makes
 * the choice: 0 starts ReportLoadEffect, 1 ReportRetryEffect, 2 PrefLoadCoroutine, 3
 * PrefSyncCoroutine, and any other value PlayerSettingsCollector. The action returns as soon as
 * the coroutine is launched, without waiting for it. Each call launches a new coroutine, so
 * repeated calls start coroutines that overlap.
 */
package app.report5;

import app.ui.history.PlayerSettingsCollector;
import app.ui.history.PrefLoadCoroutine;
import app.ui.history.PrefSyncCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.data.j3_2;

public final class ReportLaunchAction extends Lambda implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final j3_2 sheetState;

    public ReportLaunchAction(int i, j3_2 sheetState, CoroutineScope scope) {
        super(0);
        index = i;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                launchEffect();
                return Unit.INSTANCE;
            case 1:
                launchEffect();
                return Unit.INSTANCE;
            case 2:
                launchEffect();
                return Unit.INSTANCE;
            case 3:
                launchEffect();
                return Unit.INSTANCE;
            default:
                launchEffect();
                return Unit.INSTANCE;
        }
    }

    // Launches the sheet coroutine selected by index in the given scope.
    public final void launchEffect() {
        int index = this.index;
        j3_2 sheetState = this.sheetState;
        switch (index) {
            case 0:
                {
                    // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's
                    // own context, and CoroutineStart.DEFAULT schedules it right away;
                    // ReportLoadEffect calls hide() on the sheet state.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportLoadEffect(sheetState, null));
                    return;
                }
            case 1:
                {
                    // The report screen passes index 1 in its reason row's modifier, so that row
                    // reaches this branch, where ReportRetryEffect calls show().
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportRetryEffect(sheetState, null));
                    return;
                }
            case 2:
                {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefLoadCoroutine(sheetState, null));
                    return;
                }
            case 3:
                {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefSyncCoroutine(sheetState, null));
                    return;
                }
            default:
                {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerSettingsCollector(sheetState, null));
                    return;
                }
        }
    }
}
