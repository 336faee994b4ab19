/*
 * Singleton UiAction for a back click; every OnBackClicked equals any other, the hash is a fixed
 * constant, and toString returns the class name.
 */
package app.ui.actions2;

public final class OnBackClicked implements UiAction {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnBackClicked;
    }

    @Override
    public int hashCode() {
        return 547740484;
    }

    @Override
    public String toString() {
        return "OnBackClicked";
    }
}
