/*
 * Interface for turning a loaded resource into another, using the given options.
 */
package transform;

import app.imaging.Options;

import load.LoadedResource;

public interface Transformer {

    LoadedResource transform(LoadedResource callback, Options options);
}
