package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import java.util.Objects;

import x4.a_2;

public final class FragmentVideoPlaceholderBinding implements a_2 {
  @NonNull
  public static FragmentVideoPlaceholderBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // The cast only checks the type of the root view.
    RelativeLayout root = (RelativeLayout) rootView;
    return new FragmentVideoPlaceholderBinding();
  }

  @NonNull
  public static FragmentVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_video_placeholder, null, false));
  }
}
