package app.pellavia.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.pellavia.mobile.R;

import h1.c_2;

import x4.a_2;

/**
 * Only confirms that a ContentLoadingProgressBar with id loading exists, and keeps nothing. Any
 * root type is accepted.
 */
public final class LoadingBinding implements a_2 {
  public static LoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      ContentLoadingProgressBar loading = (ContentLoadingProgressBar) c_2.A(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LoadingBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
