/*
 * Wraps an executor service in a background executor and builds a coroutine dispatcher from that
 * same wrapper. It also keeps a handler on the main looper and a main executor that holds a
 * reference to this object. post sends runnables to the background executor.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import mainthread.DataStoreError;

import executor.ContentCardPreviewLambda;

public final class ExecutorDispatcher {
    public final ContentCardPreviewLambda backgroundExecutor;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DataStoreError mainExecutor = new DataStoreError(this);
    public final CoroutineDispatcher dispatcher;

    public ExecutorDispatcher(ExecutorService executorService) {
        final ContentCardPreviewLambda contentCardPreviewLambda = new ContentCardPreviewLambda(executorService);
        this.backgroundExecutor = contentCardPreviewLambda;
        // The dispatcher and the background executor are the same wrapper object, so coroutine
        // work and posted runnables go through one executor.
        this.dispatcher = ExecutorsKt.from(contentCardPreviewLambda);
    }

    public final ContentCardPreviewLambda getExecutor() {
        return this.backgroundExecutor;
    }

    public final void post(Runnable runnable) {
        ContentCardPreviewLambda contentCardPreviewLambda = this.backgroundExecutor;
        contentCardPreviewLambda.execute(runnable);
    }
}
