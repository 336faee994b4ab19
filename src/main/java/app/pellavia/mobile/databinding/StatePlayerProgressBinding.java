/*
 * Binds state_player_progress, keeping its ConstraintLayout root and the TextSwitcher that shows
 * loading text. bind finds the switcher with findViewById and fails with a NullPointerException
 * naming the resource if it is absent. Only then does it cast the root. inflate builds a
 * parentless tree and passes it on.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class StatePlayerProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextSwitcher loadingText;

  public StatePlayerProgressBinding(ConstraintLayout rootView, TextSwitcher loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  /**
   * Requires the loading text. A null root fails at once with NullPointerException, and any
   * non-ConstraintLayout root fails with ClassCastException.
   */
  public static StatePlayerProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // findViewById searches the root itself as well as its descendants.
    TextSwitcher loadingText = rootView.findViewById(R.id.loading_text);
    if (loadingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_text)));
    }
    // The cast comes after the text check, so a wrong root type is reported only when the switcher
    // exists.
    return new StatePlayerProgressBinding((ConstraintLayout) rootView, loadingText);
  }

  public static StatePlayerProgressBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.state_player_progress, null, false));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
