/*
 * Holds one shared Defaults instance; the class declares no other members.
 */
package app.imaging2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
