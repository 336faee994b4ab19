/*
 * Installs Compose content as an activity's content view. If the first child of
 * android.R.id.content is already a HostView, only its content is replaced. Otherwise a new
 * HostView is created, the activity is registered as owner on the decor view wherever none is set
 * yet, and the new view becomes the content view.
 */
package app2;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.r_2;

import app.map.ComposableLambda;

import ownerstate.ButtonText;

import owners.DbUtil;

import app.pellavia.util.AppUtils;

import platform.HostView;

public abstract class ComposeHostUtil {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(r_2 activity, ComposableLambda content) {
        HostView existingView;
        // Only the first child is checked, so a HostView at any other position is not reused.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof HostView) {
            existingView = (HostView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        HostView hostView = new HostView(activity);
        hostView.setParentCompositionContext(null);
        hostView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each owner is set only when absent, so owners already attached to the decor view are
        // left unchanged.
        if (DbUtil.getOwner(decorView) == null) {
            DbUtil.setOwner(decorView, activity);
        }
        if (AppUtils.getOwner(decorView) == null) {
            AppUtils.setOwner(decorView, activity);
        }
        if (ButtonText.getOwner(decorView) == null) {
            ButtonText.setOwner(decorView, activity);
        }
        activity.setContentView(hostView, WRAP_CONTENT_PARAMS);
    }
}
