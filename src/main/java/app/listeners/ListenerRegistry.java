/*
 * Exposes two shared listener instances under fixed static names.
 */
package app.listeners;

public abstract class ListenerRegistry {

    public static final ContextListener progressListener = ContextListener.INSTANCE;
    public static final ErrorListener errorListener = ErrorListener.INSTANCE;

}
