/*
 * Binds state_empty, exposing its title and subtitle text views along with the ConstraintLayout
 * root. Lookups run subtitle first, then title; the first one missing exits the labeled block and
 * is named in a NullPointerException. inflate builds a parentless tree before calling bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class StateEmptyBinding implements ViewBinding {
    /**
     * Private, while both text fields are public; getRoot is the only accessor for the root.
     */
    private final ConstraintLayout rootView;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Stores its arguments as given, without checks, so callers using this constructor directly must
   * pass views that exist.
   */
  public StateEmptyBinding(TextView subtitle, TextView title, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static StateEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new StateEmptyBinding(subtitle, title, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StateEmptyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.state_empty, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
