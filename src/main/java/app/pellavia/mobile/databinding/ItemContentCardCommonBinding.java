/*
 * Binds a common content card: an image, a title and a description under a ConstraintLayout root,
 * all exposed as public final fields. inflate reads item_content_card_common, and bind finds the
 * three children in order before casting the root inline while it builds the binding.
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

public final class ItemContentCardCommonBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView contentImage;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView description;

  /**
   * The root is the last parameter, after the three children, and no checks run here.
   */
  public ItemContentCardCommonBinding(@NonNull ShapeableImageView contentImage,
      @NonNull TextView contentTitle, @NonNull TextView description,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentTitle = contentTitle;
    this.description = description;
  }

  @NonNull
  public static ItemContentCardCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break reports the view that was being searched.
      id = R.id.contentImage;
      ShapeableImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so any missing child is reported
      // before the root's type is checked, and a wrong root type then throws ClassCastException.
      return new ItemContentCardCommonBinding(contentImage, contentTitle, description,
          (ConstraintLayout) rootView);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemContentCardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and returned unattached.
    return bind(inflater.inflate(R.layout.item_content_card_common, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
