/*
 * A singleton PainterProvider whose getPainter always returns null.
 */
package ui.layout;

public final class NullPainter extends PainterProvider {
    public static final NullPainter instance = new NullPainter();

    @Override
    public final o1.b_2 getPainter() {
        return null;
    }
}
