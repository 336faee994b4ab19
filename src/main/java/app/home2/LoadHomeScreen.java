/*
 * Home-store action with no state, used through its shared INSTANCE; equals is true for any two
 * LoadHomeScreen objects, so a newly created one still compares equal to it.
 */
package app.home2;

public final class LoadHomeScreen extends HomeStoreAction {

    public static final LoadHomeScreen INSTANCE = new LoadHomeScreen();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LoadHomeScreen)) {
            return false;
        }

        LoadHomeScreen loadHomeScreen = (LoadHomeScreen) other;

        return true;
    }

    public final int hashCode() {
        return 317453313;
    }

    public final String toString() {
        return "LoadHomeScreen";
    }
}
