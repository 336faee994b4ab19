package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import h1.c_2;

import x4.a_2;

public final class StateEmptyBinding implements a_2 {
  public final TextView subtitle;

  public final TextView title;

  public StateEmptyBinding(TextView subtitle, TextView title) {
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Requires subtitle and then title, failing on the first absent one with its resource name.
   */
  public static StateEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) c_2.A(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) c_2.A(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not kept, but a non-ConstraintLayout root still throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new StateEmptyBinding(subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StateEmptyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.state_empty, null, false));
  }
}
