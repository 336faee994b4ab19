/*
 * Passes every read, skip and close straight to the wrapped stream and only tracks whether the end
 * has been reached. available reports a large constant until a read returns -1, then 0.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
   public final InputStream delegate;
   /**
    * Starts at 1073741824 and changes only once, to 0 at end of stream; bytes read never reduce
    * it.
    */
   public int remaining;

   public LimitedInputStream(InputStream delegate) {
      this.delegate = delegate;
      this.remaining = 1073741824;
   }

   /**
    * Only the -1 end-of-stream marker matters: a read returning 512 leaves remaining at
    * 1073741824, and a read returning -1 sets it to 0.
    */
   public final void updateRemaining(int result) {
      if (result == -1) {
         this.remaining = 0;
      }

   }

   @Override
   public final int available() {
      return this.remaining;
   }

   @Override
   public final void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public final int read() throws IOException {
      int result = this.delegate.read();
      this.updateRemaining(result);
      return result;
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      int result = this.delegate.read(buffer);
      this.updateRemaining(result);
      return result;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int result = this.delegate.read(buffer, offset, length);
      this.updateRemaining(result);
      return result;
   }

   @Override
   public final long skip(long count) throws IOException {
      // Skipped bytes are not checked against remaining, so skipping to the end leaves available
      // unchanged until a read returns -1.
      return this.delegate.skip(count);
   }
}
