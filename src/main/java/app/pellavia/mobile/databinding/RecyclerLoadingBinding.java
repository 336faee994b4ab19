package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.pellavia.mobile.R;

import h1.c_2;

import x4.a_2;

public final class RecyclerLoadingBinding implements a_2 {
  /**
   * Requires a ProgressBar with id progressbar. If it is absent, the NullPointerException names
   * it.
   */
  public static RecyclerLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) c_2.A(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Unlike most layouts here, the root must be a LinearLayout, else ClassCastException is
      // thrown.
      LinearLayout linearLayout = (LinearLayout) rootView;
      return new RecyclerLoadingBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerLoadingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycler_loading, null, false));
  }
}
