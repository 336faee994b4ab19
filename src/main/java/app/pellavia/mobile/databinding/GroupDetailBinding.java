/*
 * Wraps a layout whose root is a LinearLayout and looks up no children; bind only validates the
 * root and stores it for getRoot.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class GroupDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    private GroupDetailBinding(LinearLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  @NonNull
  public static GroupDetailBinding bind(@NonNull View rootView) {
    // Checked first, so a null view is reported as rootView instead of failing inside the cast.
    Objects.requireNonNull(rootView, "rootView");
    // The cast only checks the type of the root view.
    LinearLayout root = (LinearLayout) rootView;
    return new GroupDetailBinding(root);
  }

  @NonNull
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left unattached.
    return bind(inflater.inflate(R.layout.group_detail, null, false));
  }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
