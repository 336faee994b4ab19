/*
 * Builds a table indexed by WebView console message level ordinals. Each known level gets a fixed
 * case number from 1 to 5, and any other slot stays 0.
 */
package app.engine.script;

import android.webkit.ConsoleMessage;

public abstract class ConsoleLevelMap {

    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // The array is sized to the platform's level count, so every ordinal has a slot, and slots
        // that are never assigned default to 0.
        int[] levels = new int[ConsoleMessage.MessageLevel.values().length];
        // Levels missing on this platform are skipped
        try {
            levels[ConsoleMessage.MessageLevel.TIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every try block has run, so readers never see it
        // half-filled.
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = levels;
    }

}
