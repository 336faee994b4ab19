/*
 * Exposes one shared instance of a module extending com.bumptech.glide.c_2.
 */
package app.imaging2;

public final class GlideAppModule extends com.bumptech.glide.c_2 {
    public static final GlideAppModule INSTANCE = new GlideAppModule();
}
