/*
 * Turns a delivered Drawable into a painter through SettingMainConfig and pushes it into the
 * owner's state. The a and b callbacks do nothing.
 */
package ui.layout;

import android.graphics.drawable.Drawable;

public final class DrawableCallback implements bi.a {
    public final SettingMainConfig owner;

    public DrawableCallback(SettingMainConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(Drawable drawable) {
        o1.b_2 painter;
        // A null drawable still triggers a state update, carrying a null painter.
        if (drawable != null) {
            painter = SettingMainConfig.toPainter(this.owner, drawable);
        } else {
            painter = null;
        }
        SettingMainConfig.updateState(this.owner, new CollectSuspendLambda(painter));
    }
}
