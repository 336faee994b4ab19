package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import x4.a_2;

public final class StatePlayerProgressBinding implements a_2 {
  public final ConstraintLayout rootView;

  public StatePlayerProgressBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Requires no child views. A null root fails at once with NullPointerException, and any
   * non-ConstraintLayout root fails with ClassCastException.
   */
  public static StatePlayerProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatePlayerProgressBinding((ConstraintLayout) rootView);
  }

  public static StatePlayerProgressBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.state_player_progress, null, false));
  }
}
