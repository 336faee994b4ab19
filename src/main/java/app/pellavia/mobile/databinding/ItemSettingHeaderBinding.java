package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import h1.c_2;

import x4.a_2;

public final class ItemSettingHeaderBinding implements a_2 {
  public final TextView headerTitle;

  public ItemSettingHeaderBinding(TextView headerTitle) {
    this.headerTitle = headerTitle;
  }

  /**
   * Requires headerTitle. If it is absent, the NullPointerException message holds its full
   * resource name.
   */
  public static ItemSettingHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = (TextView) c_2.A(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException for a root other than ConstraintLayout, even though the root is
      // not stored.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSettingHeaderBinding(headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSettingHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_setting_header, null, false));
  }
}
