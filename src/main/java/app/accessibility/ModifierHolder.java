/*
 * A modifier element type that exposes one shared defaults object as INSTANCE.
 */
package app.accessibility;

import modifier.ModifierElement;

public final class ModifierHolder implements ModifierElement {
    public static final ModifierDefaults INSTANCE = new ModifierDefaults();
}
