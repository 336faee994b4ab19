package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import h1.c_2;

import x4.a_2;

/**
 * Keeps no views. Binding only confirms that the skeleton layout has all eight placeholders.
 */
public final class ItemSkeletonHomeBinding implements a_2 {
  /**
   * Every placeholder is required and checked in this order: two headers, three posters, then
   * three poster headers. The first absent one is named in the error.
   */
  public static ItemSkeletonHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = c_2.A(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_2;
      View header2 = c_2.A(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.poster_1;
      View poster1 = c_2.A(rootView, id);
      if (poster1 == null) {
        break missingId;
      }

      id = R.id.poster_2;
      View poster2 = c_2.A(rootView, id);
      if (poster2 == null) {
        break missingId;
      }

      id = R.id.poster_3;
      View poster3 = c_2.A(rootView, id);
      if (poster3 == null) {
        break missingId;
      }

      id = R.id.poster_header_1;
      View posterHeader1 = c_2.A(rootView, id);
      if (posterHeader1 == null) {
        break missingId;
      }

      id = R.id.poster_header_2;
      View posterHeader2 = c_2.A(rootView, id);
      if (posterHeader2 == null) {
        break missingId;
      }

      id = R.id.poster_header_3;
      View posterHeader3 = c_2.A(rootView, id);
      if (posterHeader3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSkeletonHomeBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSkeletonHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_skeleton_home, null, false));
  }
}
