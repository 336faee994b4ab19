/*
 * Singleton UiEvent for the favorites "more" click; equality checks only the type, the hash never
 * changes, and it prints as its name.
 */
package app.ui.actions2;

public final class OnFavoriteMoreClicked implements UiEvent {
    public static final OnFavoriteMoreClicked INSTANCE = new OnFavoriteMoreClicked();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnFavoriteMoreClicked;
    }

    public int hashCode() {
        return -2023535869;
    }

    public String toString() {
        return "OnFavoriteMoreClicked";
    }
}
