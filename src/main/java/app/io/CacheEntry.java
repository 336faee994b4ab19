/*
 * Declares a closeable cache entry that yields a body object and a buffered byte source, leaving
 * both to subclasses.
 */
package app.io;

import java.io.Closeable;

import image.ButtonText;

import okio.BufferedSource;

public abstract class CacheEntry implements Closeable {
   public abstract ButtonText getBody();

   public abstract BufferedSource getSource();
}
