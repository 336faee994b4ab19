/*
 * Forwards writes, flushes and close to a delegate sink, but catches their IOExceptions, marks the
 * sink as failed and reports each one through onException instead of throwing.
 */
package app.cache;

import app.search4.BootstrapLambda;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    public final Function1 onException;
    public boolean hasErrors;

    public FaultHidingSink(Sink delegate, BootstrapLambda onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (this.hasErrors) {
            // After a failure, bytes are skipped from source, so the caller's buffer is still
            // consumed as if written while nothing reaches the delegate.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        // Flush and close still reach the delegate after a failure.
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }
}
