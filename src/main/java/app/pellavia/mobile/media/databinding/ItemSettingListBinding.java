/*
 * Binds the setting-list row layout and exposes its main text, sub text and icon as public fields.
 * `bind` looks these up in that order and stops at the first one missing. `inflate` creates the
 * row without a parent and passes it to `bind`.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pellavia.mobile.R;

import viewutil.ViewBindings;

import binding.ViewBinding;

public final class ItemSettingListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView exoMainText;

  public final TextView exoSubText;

  public final ImageView icon;

  private ItemSettingListBinding(LinearLayout rootView, TextView exoMainText,
      TextView exoSubText, ImageView icon) {
    this.rootView = rootView;
    this.exoMainText = exoMainText;
    this.exoSubText = exoSubText;
    this.icon = icon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSettingListBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in `id`. For example, if `exo_main_text` is found but
    // `exo_sub_text` is absent, the break leaves `id` at `exo_sub_text`, and the exception message
    // names that view.
    missingId: {
      id = R.id.exo_main_text;
      TextView exoMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoMainText == null) {
        break missingId;
      }

      id = R.id.exo_sub_text;
      TextView exoSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoSubText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws after all three children were
      // validated.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new ItemSettingListBinding(rootLayout, exoMainText, exoSubText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSettingListBinding inflate(LayoutInflater inflater) {
    // Because no parent is passed, layout parameters declared on the XML root are not resolved
    // against any container here.
    return bind(inflater.inflate(R.layout.item_setting_list, null, false));
  }
}
