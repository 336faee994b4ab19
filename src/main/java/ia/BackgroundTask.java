/*
 * Runs one of three jobs chosen by kind, casting target to the type that job needs. Kind 0 runs a
 * pooled HistoryDao statement between database calls, kind 1 locks a gk.c_2 through closeIfActive,
 * and any other kind calls I() on a p_2 and logs the result. A target whose type doesn't match its
 * kind fails with ClassCastException.
 */
package ia;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.database.j_2;

import app.util2.p_2;

public final class BackgroundTask implements Callable {
    public final int kind;
    public final Object target;

    public BackgroundTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void closeIfActive() throws IOException {
        // The lock on target covers the a() check and the calls it guards.
        synchronized ((gk.c_2) this.target) {
            if (gk.c_2.a((gk.c_2) this.target) != null) {
                gk.c_2.e((gk.c_2) this.target);
                if (gk.c_2.g((gk.c_2) this.target)) {
                    gk.c_2.o((gk.c_2) this.target);
                    gk.c_2.y((gk.c_2) this.target);
                }
                return;
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The pooled statement goes back through f in the outer finally, even when c, p or
                // x throws, and r in the inner finally runs before that.
                final j_2 acquire = ((HistoryDao)target).statementPool.a();
                try {
                    ((HistoryDao)target).database.c();
                    try {
                        acquire.p();
                        ((HistoryDao)target).database.x();
                        return Unit.INSTANCE;
                    }
                    finally {
                        ((HistoryDao)target).database.r();
                    }
                }
                finally {
                    ((HistoryDao)target).statementPool.f(acquire);
                }
            }
            case 1:
                closeIfActive();  return null;
        }
        Boolean initialized;
        try {
            // Unboxing a null from I() throws NullPointerException, which the catch turns into
            // FALSE like any other failure.
            initialized = ((p_2)target).e.I();
            if (!initialized) {
                Log.w("FirebaseCrashlytics", "Initialization marker file was not properly removed.", (Throwable)null);
            }
        }
        catch (Exception ex) {
            Log.e("FirebaseCrashlytics", "Problem encountered deleting Crashlytics initialization marker.", (Throwable)ex);
            initialized = Boolean.FALSE;
        }
        return initialized;
    }
}
