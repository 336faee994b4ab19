/*
 * Settings holder with its own new DispatcherProvider and an enabled flag fixed to true.
 */
package settings2;

import dispatch.DispatcherProvider;

public final class Options {

    public final DispatcherProvider cache = new DispatcherProvider();

    public final boolean enabled = true;

}
