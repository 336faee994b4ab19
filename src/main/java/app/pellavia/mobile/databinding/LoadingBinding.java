/*
 * Checks that a view contains the loading progress bar and wraps that view unchanged. Only bind is
 * offered, so callers supply a tree that already exists. The root is stored as a plain View, so
 * any root type is accepted without a cast.
 */
package app.pellavia.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    private final View rootView;

    private LoadingBinding(View rootViewParam) {
        this.rootView = rootViewParam;
    }

  public static LoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // Looked up only to confirm it exists; it is not kept.
      ContentLoadingProgressBar loading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LoadingBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }
}
