/*
 * Singleton UiEvent for the history "more" click; any instance equals any other, the hash is
 * constant, and toString gives the class name.
 */
package app.ui.actions2;

public final class OnHistoryMoreClicked implements UiEvent {
    public static final OnHistoryMoreClicked INSTANCE = new OnHistoryMoreClicked();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnHistoryMoreClicked;
    }

    public int hashCode() {
        return -231873263;
    }

    public String toString() {
        return "OnHistoryMoreClicked";
    }
}
