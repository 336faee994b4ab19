/*
 * Forwards reads and closes to a wrapped source in one of two modes. Kind 0 keeps the exception
 * from a failed read in state. Kind 1 holds an HttpCall and closes its response before closing the
 * delegate.
 */
package app.io;

import java.io.IOException;

import http.HttpCall;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Source;

public final class ResponseBodySource extends ForwardingSource {
   public final int kind;
   /**
    * Holds the HttpCall for kind 1; for kind 0 it stays null until a read throws.
    */
   public Object state;

   public ResponseBodySource(Source delegate, HttpCall call) {
      super(delegate);
      this.kind = 1;
      this.state = call;
   }

   public ResponseBodySource(BufferedSource delegate) {
      super(delegate);
      this.kind = 0;
   }

   @Override
   public final long read(Buffer sink, long byteCount) throws IOException {
      switch(this.kind) {
         case 0:
            try {
               return super.read(sink, byteCount);
            } catch (Exception e) {
               // remember the failure for the caller before passing it on
               this.state = e;
               throw e;
            }
         default:
            return super.read(sink, byteCount);
      }
   }

   @Override
   public final void close() throws IOException {
      switch(this.kind) {
         // The call's response is closed first, then the delegate, so both are released together.
         case 1:
            ((HttpCall)this.state).response.close();
            super.close();
            return;
         default:
            super.close();
      }
   }
}
