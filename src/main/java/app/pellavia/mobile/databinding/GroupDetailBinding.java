package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import java.util.Objects;

import x4.a_2;

public final class GroupDetailBinding implements a_2 {
  @NonNull
  public static GroupDetailBinding bind(@NonNull View rootView) {
    // No child views are checked. A null root throws NullPointerException, and a root that is not
    // a LinearLayout throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    // The cast only checks the type of the root view.
    LinearLayout root = (LinearLayout) rootView;
    return new GroupDetailBinding();
  }

  @NonNull
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.group_detail, null, false));
  }
}
