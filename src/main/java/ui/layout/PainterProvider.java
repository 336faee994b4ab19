/*
 * An abstract source of an o1.b_2 painter, whose getPainter may return null.
 */
package ui.layout;

public abstract class PainterProvider {
    public abstract o1.b_2 getPainter();
}
