/*
 * Wraps the state_progress layout's root without looking up any children. bind rejects a null root
 * with a NullPointerException and casts anything else to ConstraintLayout, throwing
 * ClassCastException if the root has another type. inflate creates a parentless tree and binds it.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class StateProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private StateProgressBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  public static StateProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    return new StateProgressBinding(constraintLayout);
  }

  public static StateProgressBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.state_progress, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
