/*
 * Binds a category header row: a name label and a see-all text view under a ConstraintLayout root.
 * bind finds both children, casting the root between the two lookups, and the constructor stores
 * them together with the root.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView seeAllButton;

  /**
   * Public and unchecked, with the root as the last argument.
   */
  public ItemCategoryHeaderBinding(@NonNull TextView categoryName,
      @NonNull TextView seeAllButton, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    this.categoryName = categoryName;
    this.seeAllButton = seeAllButton;
  }

  @NonNull
  public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Searched after the root cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if seeAllButton is also missing.
      id = R.id.seeAllButton;
      TextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // Reached only when both children exist and the cast has succeeded.
      return new ItemCategoryHeaderBinding(categoryName, seeAllButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, because no parent is passed.
    return bind(inflater.inflate(R.layout.item_category_header, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
