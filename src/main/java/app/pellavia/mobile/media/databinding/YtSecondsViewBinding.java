/*
 * Binds the seconds-indicator layout: three icon `ImageView`s, a container `LinearLayout` and a
 * seconds `TextView`, all found under a `LinearLayout` root. `bind` looks them up in the order
 * `icon_1`, `icon_2`, `icon_3`, `triangle_container`, `tv_seconds` and throws on the first missing
 * one. The public constructor also allows building a binding from existing views without any
 * lookup.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class YtSecondsViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final TextView secondsText;

  /**
   * Found by `R.id.triangle_container`; it is a separate view from the root `LinearLayout`.
   */
  public final LinearLayout triangleContainer;

  /**
   * Parameter order puts `triangleContainer` before `secondsText`, which differs from the field
   * declarations; positional callers must follow this order.
   */
  public YtSecondsViewBinding(LinearLayout rootView, ImageView icon1, ImageView icon2,
      ImageView icon3, LinearLayout triangleContainer,
      TextView secondsText) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.triangleContainer = triangleContainer;
    this.secondsText = secondsText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YtSecondsViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon_1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      // A view with this ID that is not a `LinearLayout` fails the cast with `ClassCastException`
      // rather than the missing-view exception.
      id = R.id.triangle_container;
      LinearLayout triangleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (triangleContainer == null) {
        break missingId;
      }

      // The ID is `tv_seconds` while the field is `secondsText`, so searching by ID and searching
      // by field name give different results.
      id = R.id.tv_seconds;
      TextView secondsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;
      return new YtSecondsViewBinding(rootLayout, icon1, icon2, icon3,
          triangleContainer, secondsText);
    }
    // For example, if `icon_3` is missing, `id` holds `R.id.icon_3` and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YtSecondsViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.yt_seconds_view, null, false));
  }
}
