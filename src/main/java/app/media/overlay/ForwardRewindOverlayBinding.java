/*
 * View binding for an overlay whose LinearLayout root holds three ImageView icons, a LinearLayout
 * triangle container and a seconds TextView. bind resolves the five children in a fixed order and
 * either returns all of them or throws for the first one missing. The root is cast, but only the
 * five children are kept in the binding.
 */
package app.media.overlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pellavia.mobile.R;

import binding.LayoutBinding;

import views.ContextUtils;

public final class ForwardRewindOverlayBinding implements LayoutBinding {

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final LinearLayout triangleContainer;

    public final TextView secondsText;

    public ForwardRewindOverlayBinding(ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, TextView textView) {
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.triangleContainer = linearLayout2;
        this.secondsText = textView;
    }

    public static ForwardRewindOverlayBinding bind(View view) {
        // id is advanced before each lookup, so it always holds the id last searched for. The
        // nesting stops at the first null.
        int id = R.id.icon_1;
        ImageView imageView = (ImageView) ContextUtils.findChildViewById(view, R.id.icon_1);
        if (imageView != null) {
            id = R.id.icon_2;
            ImageView imageView2 = (ImageView) ContextUtils.findChildViewById(view, R.id.icon_2);
            if (imageView2 != null) {
                id = R.id.icon_3;
                ImageView imageView3 = (ImageView) ContextUtils.findChildViewById(view, R.id.icon_3);
                if (imageView3 != null) {
                    id = R.id.triangle_container;
                    LinearLayout linearLayout = (LinearLayout) ContextUtils.findChildViewById(view, R.id.triangle_container);
                    if (linearLayout != null) {
                        id = R.id.tv_seconds;
                        TextView textView = (TextView) ContextUtils.findChildViewById(view, R.id.tv_seconds);
                        if (textView != null) {
                            // The root view has to be a LinearLayout
                            LinearLayout rootView = (LinearLayout) view;
                            return new ForwardRewindOverlayBinding(imageView, imageView2, imageView3, linearLayout, textView);
                        }
                    }
                }
            }
        }
        // Example: if icon_1 and icon_2 exist but icon_3 does not, id still holds icon_3 and the
        // message names that resource; triangle_container and tv_seconds are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
