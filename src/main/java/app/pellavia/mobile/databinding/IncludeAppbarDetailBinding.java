/*
 * Gives typed access to the detail app bar's root. inflate creates the tree from
 * include_appbar_detail, and bind checks the required children in order, wrapping the root only
 * after every check passes and throwing a NullPointerException that names the first absent one.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;
import app.pellavia.mobile.widget.CollapsibleToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. bind only requires backButton, overdrawView and toolbarTitle under a
 * CollapsibleToolbar root.
 */
public final class IncludeAppbarDetailBinding implements ViewBinding {
    private final CollapsibleToolbar rootView;

    private IncludeAppbarDetailBinding(CollapsibleToolbar rootViewParam) {
        this.rootView = rootViewParam;
    }

  @NonNull
  public static IncludeAppbarDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup; success returns from inside the block.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      CollapsibleToolbar root = (CollapsibleToolbar) rootView;

      // Searched after the cast, so once backButton is found, a root of another type throws
      // ClassCastException before overdrawView or toolbarTitle is checked.
      id = R.id.overdrawView;
      // Typed as plain View, so a view of any type with this id passes.
      View overdrawView = ViewBindings.findChildViewById(rootView, id);
      if (overdrawView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new IncludeAppbarDetailBinding(root);
    }
    // Runs only on the failure path, naming the id that was being searched when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeAppbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned unattached because no parent is passed.
    return bind(inflater.inflate(R.layout.include_appbar_detail, null, false));
  }

    @Override
    public CollapsibleToolbar getRoot() {
        return rootView;
    }
}
