/*
 * Transformer that returns the given resource unchanged and ignores options. INSTANCE is a shared
 * singleton.
 */
package transform;

import app.imaging.Options;

import load.LoadedResource;

public final class IdentityTransformer implements Transformer {

    @Override
    public final LoadedResource transform(LoadedResource callback, Options options) {
        return callback;
    }

    public static final IdentityTransformer INSTANCE = new IdentityTransformer();
}
