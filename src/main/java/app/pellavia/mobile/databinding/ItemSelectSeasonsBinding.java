/*
 * Binds item_select_seasons, keeping the description, the name text and the root. bind reads the
 * text with ID name into the seasonName field, then also requires a see-all ImageButton that it
 * does not keep. The first missing child ends binding with a NullPointerException naming it.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectSeasonsBinding implements ViewBinding {
  public final TextView description;

  public final TextView seasonName;

  public final ConstraintLayout rootView;

  public ItemSelectSeasonsBinding(TextView description, TextView seasonName,
      ConstraintLayout rootView) {
    this.description = description;
    this.seasonName = seasonName;
    this.rootView = rootView;
  }

  public static ItemSelectSeasonsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView seasonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      // The cast happens before the seeAllButton check, so a wrong root type surfaces as
      // ClassCastException ahead of a missing button.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      id = R.id.seeAllButton;
      // The button must be present, but it is dropped once found; this binding gives callers no
      // field for it.
      ImageButton seeAllButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      return new ItemSelectSeasonsBinding(description, seasonName, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSelectSeasonsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_seasons, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
