/*
 * Holds the check image and label of a sub-setting row. `bind` resolves `media_check`, then
 * `media_text`, and wraps the `LinearLayout` root. It throws a `NullPointerException` naming the
 * first ID not found.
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

public final class ItemSubSettingListBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * The image found by `R.id.media_check`; non-null after a successful `bind`.
   */
  public final ImageView mediaCheck;
  public final TextView mediaText;

  private ItemSubSettingListBinding(LinearLayout rootView, ImageView mediaCheck, TextView mediaText) {
    this.rootView = rootView;
    this.mediaCheck = mediaCheck;
    this.mediaText = mediaText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any already-inflated view containing both IDs. The root must be a `LinearLayout`, or
   * the cast at the end fails.
   */
  public static ItemSubSettingListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.media_check;
      ImageView mediaCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaCheck == null) {
        break missingId;
      }

      id = R.id.media_text;
      TextView mediaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;
      return new ItemSubSettingListBinding(rootLayout, mediaCheck, mediaText);
    }
    // The message combines the fixed prefix with the resource name of whichever ID was last
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSubSettingListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_sub_setting_list, null, false));
  }
}
