/*
 * Flow collector that casts each emitted value to Number and logs its long value at debug level.
 * It then returns Unit without suspending, and a non-Number value throws ClassCastException.
 */
package player.listeners;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class WatchHistoryCollector implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation continuation) {
        long value2 = ((Number) value).longValue();
        Timber.d("Try update watch history in " + value2);
        return Unit.INSTANCE;
    }

    public static final WatchHistoryCollector INSTANCE = new WatchHistoryCollector();
}
