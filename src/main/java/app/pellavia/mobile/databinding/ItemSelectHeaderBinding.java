/*
 * Binds the item_select_header layout, keeping its root and a single title text view. bind
 * requires the title child and reports its resource name in a NullPointerException when it is
 * absent, and inflate builds the tree without a parent before calling bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectHeaderBinding implements ViewBinding {
    /**
     * Private, unlike the public title field; callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;

  public final TextView selectHeaderTitle;

  public ItemSelectHeaderBinding(TextView selectHeaderTitle, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    this.selectHeaderTitle = selectHeaderTitle;
  }

  public static ItemSelectHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.selectHeaderTitle;
      TextView selectHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectHeaderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise ClassCastException is thrown.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSelectHeaderBinding(selectHeaderTitle, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent and attachToRoot false, the inflated root itself comes back unattached, and
   * its own layout_ attributes are not turned into layout parameters.
   */
  public static ItemSelectHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_header, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
