/*
 * Binds a collection card: a ShapeableImageView and a title under a ConstraintLayout root. bind
 * finds the image, casts the root and then finds the title before building the binding, and throws
 * a NullPointerException naming the first absent child.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemCollectionCardBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can read it either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView contentImage;

  @NonNull
  public final TextView title;

  /**
   * Parameters run image, root, title, an order that differs from the fields, and the constructor
   * checks none of them.
   */
  public ItemCollectionCardBinding(@NonNull ShapeableImageView contentImage,
      @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.title = title;
  }

  @NonNull
  public static ItemCollectionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentImage;
      ShapeableImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Runs after contentImage is found but before title is searched, so a root of another type
      // fails here with ClassCastException whether or not title exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order follows the constructor, with the root between the two children.
      return new ItemCollectionCardBinding(contentImage, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back unattached because the parent is null.
    return bind(inflater.inflate(R.layout.item_collection_card, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
