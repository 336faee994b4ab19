/*
 * Clock giving milliseconds since boot, deep sleep included, from SystemClock.
 */
package clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long nowMillis() {
        return SystemClock.elapsedRealtime();
    }
}
