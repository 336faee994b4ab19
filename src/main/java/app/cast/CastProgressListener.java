package app.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import logging.AppLog;

public final class CastProgressListener implements RemoteMediaClient.ProgressListener {
    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        // Only logs the update. Playback is never touched here.
        AppLog.INSTANCE.log("Cast progress: " + progressMs + "/" + durationMs);
    }
}
