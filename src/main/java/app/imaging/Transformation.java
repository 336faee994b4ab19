/*
 * A Key that can also turn one Resource into another, given a context and two ints.
 */
package app.imaging;

import engine.Resource;

public interface Transformation extends Key {
    Resource transform(com.bumptech.glide.f_2 context, Resource resource, int i, int i2);
}
