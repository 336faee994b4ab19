/*
 * Validates the header item layout and wraps its ConstraintLayout root. inflate reads
 * item_about_us_header and hands the tree to bind, which requires a single child and throws a
 * NullPointerException naming it when it is absent.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. bind only requires a logo ImageView under a ConstraintLayout root.
 */
public final class ItemAboutUsHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ItemAboutUsHeaderBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  @NonNull
  public static ItemAboutUsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required lookup, so a failed bind always names logo.
      id = R.id.logo;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemAboutUsHeaderBinding(root);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.item_about_us_header, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
