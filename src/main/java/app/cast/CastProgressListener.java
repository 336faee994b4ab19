/*
 * Writes each progress update a Cast remote media client reports to the debug log as position over
 * duration.
 */
package app.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import timber.log.Timber;

public final class CastProgressListener implements RemoteMediaClient.ProgressListener {
    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        Timber.d("Cast progress: " + progressMs + "/" + durationMs);
    }
}
