/*
 * Validates the fragment_auth layout, which must hold a Google Play services SignInButton with ID
 * sign_in, and wraps its ConstraintLayout root for getRoot. inflate builds a parentless tree and
 * runs it through bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.gms.common.SignInButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private FragmentAuthBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  public static FragmentAuthBinding bind(View viewParam) {
    int i = R.id.sign_in;
    // The cast requires the Play services SignInButton class; a view with this ID of another type
    // throws ClassCastException instead of the missing-ID error.
    SignInButton SignInButtonParam = (SignInButton) ViewBindings.findChildViewById(viewParam, R.id.sign_in);
    if (SignInButtonParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a ConstraintLayout
    ConstraintLayout rootLayout = (ConstraintLayout) viewParam;
    return new FragmentAuthBinding(rootLayout);
  }

  public static FragmentAuthBinding inflate(LayoutInflater layoutInflaterParam) {
    final View viewParam = layoutInflaterParam.inflate(R.layout.fragment_auth, null, false);
    return bind(viewParam);
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
