/*
 * Binds recycler_loading, whose LinearLayout root must contain a progress bar. bind looks up the
 * bar, throws NullPointerException naming it when absent, and otherwise casts the root. The bar
 * itself is not kept, so callers change it only by finding it again through getRoot.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;

    private RecyclerLoadingBinding(LinearLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  public static RecyclerLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, the type that getRoot
      // returns.
      LinearLayout linearLayout = (LinearLayout) rootView;
      return new RecyclerLoadingBinding(linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerLoadingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycler_loading, null, false));
  }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
