/*
 * Three distinct ChoiceItem constants that, with no equals override, compare by identity.
 */
package app.imaging2;

public final class Choice implements ChoiceItem {
    public static final Choice THREE = new Choice();
    public static final Choice TWO = new Choice();
    public static final Choice ONE = new Choice();
}
