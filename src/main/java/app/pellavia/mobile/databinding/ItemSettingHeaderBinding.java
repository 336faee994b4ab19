/*
 * Binds item_setting_header, requiring only the headerTitle text view and exposing it with the
 * root. A missing title throws NullPointerException with its resource name, and inflate builds a
 * parentless tree and passes it to bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns this exact instance.
     */
    private final ConstraintLayout rootView;

  public final TextView headerTitle;

  public ItemSettingHeaderBinding(TextView headerTitle, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    this.headerTitle = headerTitle;
  }

  public static ItemSettingHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // Only one child is checked, so this id is always the one reported when binding fails on a
      // missing view.
      id = R.id.headerTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException for a root other than ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSettingHeaderBinding(headerTitle, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSettingHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_setting_header, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
