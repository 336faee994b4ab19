/*
 * One ValueAnimator update listener type shared by several drawables, where kind picks what each
 * frame does. Kind 0 updates a BallClipRotateMultipleIndicator's scale and kind 1 updates its
 * rotation. Any other kind refreshes an AnimatedDrawable.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import app.pellavia.mobile.indicator.BallClipRotateMultipleIndicator;

import layer.Layer;

import render.AnimatedDrawable;
import render.RenderDefaults;
import render.UpdateMode;

public final class IndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Drawable target;

    /**
     * target must be of the type that the chosen kind casts to, or each update throws
     * ClassCastException.
     */
    public IndicatorAnimationListener(Drawable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Drawable target = this.target;
        switch (this.kind) {
            case 0:
                BallClipRotateMultipleIndicator.updateScale(
                        (BallClipRotateMultipleIndicator) target,
                        animation);
                return;

            case 1:
                BallClipRotateMultipleIndicator.updateRotation(
                        (BallClipRotateMultipleIndicator) target,
                        animation);
                return;

            default:
                AnimatedDrawable effect = (AnimatedDrawable) target;
                boolean enabled = AnimatedDrawable.globalFlag;
                UpdateMode state = effect.updateMode;
                // A null updateMode falls back to RenderDefaults.defaultUpdateMode. ENABLED only
                // schedules a redraw. Otherwise the animator's current value is pushed to the
                // layer, and this is skipped when there is no layer.
                if ((state == null ? RenderDefaults.defaultUpdateMode : state) == UpdateMode.ENABLED) {
                    effect.invalidateSelf();
                } else {
                    Layer callback = effect.layer;
                    if (callback != null) {
                        callback.update(effect.animator.currentValue());
                    }
                }
                return;
        }
    }
}
