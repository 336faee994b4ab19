/*
 * Wraps the placeholder layout, whose root must be a RelativeLayout. No children are looked up, so
 * bind checks only for null and for the root's type.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentVideoPlaceholderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private FragmentVideoPlaceholderBinding(RelativeLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  @NonNull
  public static FragmentVideoPlaceholderBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");
    // The cast only checks the type of the root view.
    RelativeLayout root = (RelativeLayout) rootView;
    return new FragmentVideoPlaceholderBinding(root);
  }

  @NonNull
  public static FragmentVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and is not attached anywhere.
    return bind(inflater.inflate(R.layout.fragment_video_placeholder, null, false));
  }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
