/*
 * Binds item_skeleton_home, a layout whose placeholder children are looked up but not stored. bind
 * walks the IDs in order: two headers, three posters, then three poster headers. The first one not
 * found ends the block and throws with that ID's resource name. Each found view is held only as a
 * local View, so none is cast to a narrower type.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. Binding only confirms that the skeleton layout has all eight placeholders.
 */
public final class ItemSkeletonHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * With the constructor private, bind is the only way to create an instance, so every instance
     * has passed all placeholder checks.
     */
    private ItemSkeletonHomeBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  public static ItemSkeletonHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_2;
      View header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.poster_1;
      View poster1 = ViewBindings.findChildViewById(rootView, id);
      if (poster1 == null) {
        break missingId;
      }

      id = R.id.poster_2;
      View poster2 = ViewBindings.findChildViewById(rootView, id);
      if (poster2 == null) {
        break missingId;
      }

      id = R.id.poster_3;
      View poster3 = ViewBindings.findChildViewById(rootView, id);
      if (poster3 == null) {
        break missingId;
      }

      id = R.id.poster_header_1;
      View posterHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (posterHeader1 == null) {
        break missingId;
      }

      id = R.id.poster_header_2;
      View posterHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (posterHeader2 == null) {
        break missingId;
      }

      id = R.id.poster_header_3;
      View posterHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (posterHeader3 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast still fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSkeletonHomeBinding(constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each call inflates a new detached tree; the returned binding exposes only that tree's root,
   * through getRoot.
   */
  public static ItemSkeletonHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_skeleton_home, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
