/*
 * View binding for a ConstraintLayout root that holds a CircleClipTapView and a SecondsView. bind
 * looks up both children by id and throws as soon as either one is missing.
 */
package app.media.overlay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;
import app.pellavia.mobile.media.widget.ytoverlay.CircleClipTapView;
import app.pellavia.mobile.media.widget.ytoverlay.SecondsView;

import binding.LayoutBinding;

import views.ContextUtils;

public final class DoubleTapOverlayBinding implements LayoutBinding {

    public final CircleClipTapView circleClipTapView;

    public final ConstraintLayout root;

    public final SecondsView secondsView;

    public DoubleTapOverlayBinding(CircleClipTapView circleClipTapView, ConstraintLayout constraintLayout, SecondsView secondsView) {
        this.circleClipTapView = circleClipTapView;
        this.root = constraintLayout;
        this.secondsView = secondsView;
    }

    public static DoubleTapOverlayBinding bind(View view) {
        // id always names the lookup in progress, so the exception message reports the first
        // missing child.
        int id = R.id.circle_clip_tap_view;
        CircleClipTapView circleClipTapView = (CircleClipTapView) ContextUtils.findChildViewById(view, R.id.circle_clip_tap_view);
        if (circleClipTapView != null) {
            // The root itself must be a ConstraintLayout; any other type fails with
            // ClassCastException before the second lookup runs.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.seconds_view;
            SecondsView secondsView = (SecondsView) ContextUtils.findChildViewById(view, R.id.seconds_view);
            if (secondsView != null) {
                return new DoubleTapOverlayBinding(circleClipTapView, constraintLayout, secondsView);
            }
        }
        // Reached only when a lookup returned null. For example, a layout without seconds_view
        // produces a message naming seconds_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
