/*
 * Represents a cache entry stored as a file: the source for the response path is opened through
 * the file system on first request and reused after that. Closing marks the entry closed and
 * quietly closes both the source and the snapshot. Both methods are synchronized, so lazy creation
 * and close cannot interleave.
 */
package app.io;

import java.io.Closeable;

import app.common.CacheDirs;
import app.common.FlowLifecycleUtils;

import image.ButtonText;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;
import okio.RealBufferedSource;

public final class FileCacheEntry extends CacheEntry {
   /**
    * Once set, it is never cleared, so every later getSource call throws.
    */
   public boolean closed;
   public final String key;
   public final Path response;
   public final FileSystem request;
   public RealBufferedSource source;
   public final Closeable snapshot;

   public FileCacheEntry(Path response, FileSystem request, String key, Closeable snapshot) {
      this.response = response;
      this.request = request;
      this.key = key;
      this.snapshot = snapshot;
   }

   @Override
   public final ButtonText getBody() {
      return null;
   }

   @Override
   public final synchronized void close() {
      // The flag is set before anything is closed, so a getSource call waiting on the lock fails
      // instead of reopening.
      this.closed = true;
      RealBufferedSource source = this.source;
      if (source != null) {
         CacheDirs.closeQuietly(source);
      }

      Closeable snapshot = this.snapshot;
      if (snapshot != null) {
         CacheDirs.closeQuietly(snapshot);
      }
   }

   @Override
   public final synchronized BufferedSource getSource() {
      RealBufferedSource source;
      this.checkNotClosed();
      source = this.source;
      if (source != null) {
         return source;
      } else {
         // Opened only once; repeated calls return the same buffered source until close.
         source = FlowLifecycleUtils.buffer(this.getRequest().source(this.response));
         this.source = source;
         return source;
      }
   }

   public final void checkNotClosed() {
      if (this.closed) {
         throw new IllegalStateException("closed");
      }
   }

   public final FileSystem getRequest() {
      return this.request;
   }
}
