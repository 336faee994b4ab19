/*
 * Defines a composition key whose default comes from DefaultTextStyleProvider.INSTANCE, and a
 * default size built from 48 in both dimensions.
 */
package compose;

import app.core3.AppDependencies;
import runtime.CompositionKey;
import sizing.ButtonText;

public abstract class TextDefaults {
    public static final CompositionKey defaultStyle;
    public static final long defaultSize;

    static {
        defaultStyle = AppDependencies.compositionKeyOf(DefaultTextStyleProvider.INSTANCE);
        float size = 48;
        defaultSize = ButtonText.sizeOf(size, size);
    }
}
