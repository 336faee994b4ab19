/*
 * Holds one shared EmojiDelegate created when the class first loads.
 */
package app.engine.script;

import emoji.EmojiDelegate;

public abstract class DefaultHolder {

    public static final EmojiDelegate INSTANCE_HOLDER = new EmojiDelegate();

}
