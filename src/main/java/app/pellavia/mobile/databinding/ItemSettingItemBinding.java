/*
 * Binds item_setting_item, holding its title, its subtitle and its ConstraintLayout root. bind
 * checks the subtitle first and the title second, and the first one absent aborts with a
 * NullPointerException naming its resource. The root is cast and the binding built only when both
 * texts exist.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingItemBinding implements ViewBinding {
  public final TextView itemSubtitle;

  public final TextView itemTitle;

  public final ConstraintLayout rootView;

  public ItemSettingItemBinding(TextView itemSubtitle, TextView itemTitle,
      ConstraintLayout rootView) {
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.rootView = rootView;
  }

  public static ItemSettingItemBinding bind(View rootView) {
    int id;
    // If both texts are missing, the error names itemSubtitle, because its check runs first and
    // breaks out before id is set to itemTitle.
    missingId: {
      id = R.id.itemSubtitle;
      TextView itemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSettingItemBinding(itemSubtitle, itemTitle, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parentless inflation returns the layout's root element, so bind receives the ConstraintLayout
   * itself.
   */
  public static ItemSettingItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_setting_item, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
