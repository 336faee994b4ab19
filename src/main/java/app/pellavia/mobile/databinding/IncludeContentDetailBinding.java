/*
 * Checks the content detail section's layout, with its titles, genres, description, two rating
 * pairs, year and action buttons, and wraps the root for callers. inflate reads
 * include_content_detail and passes the tree to bind. bind walks the ids in alphabetical order and
 * fails on the first absent one with a NullPointerException naming it. The root type is checked
 * only after every child is found.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. bind succeeds only when all twenty looked-up views exist and the root is a
 * ConstraintLayout.
 */
public final class IncludeContentDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private IncludeContentDetailBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  @NonNull
  public static IncludeContentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups run in id-name order, the error names the earliest missing view when several
    // are absent; for example, with description and yearValue both missing, it names description.
    missingId: {
      id = R.id.constraintLayout;
      // This child id is a nested ConstraintLayout separate from the root, so finding it says
      // nothing about the root's type.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.detailsGenres;
      TextView detailsGenres = ViewBindings.findChildViewById(rootView, id);
      if (detailsGenres == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      // div1 and div2 are typed as View, so a view of any type with these ids satisfies them.
      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.imdbContainer;
      LinearLayout imdbContainer = ViewBindings.findChildViewById(rootView, id);
      if (imdbContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // include is an included layout checked through its own binding; an exception from that call
      // ends this bind before kinopoiskContainer is searched.
      ItemContentTrailerIconBinding.bind(include);

      id = R.id.kinopoiskContainer;
      LinearLayout kinopoiskContainer = ViewBindings.findChildViewById(rootView, id);
      if (kinopoiskContainer == null) {
        break missingId;
      }

      // All four rating views are required, so a layout that has only the first source and value
      // pair fails at ratingSource2.
      id = R.id.ratingSource;
      TextView ratingSource = ViewBindings.findChildViewById(rootView, id);
      if (ratingSource == null) {
        break missingId;
      }

      id = R.id.ratingSource2;
      TextView ratingSource2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingSource2 == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.ratingValue2;
      TextView ratingValue2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue2 == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.watchButton;
      // The type here is MaterialButton: a plain Button with this id fails the generic cast with
      // ClassCastException, not with the missing-view error.
      MaterialButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = R.id.worldArtContainer;
      LinearLayout worldArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (worldArtContainer == null) {
        break missingId;
      }

      id = R.id.yearTitle;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      id = R.id.yearValue;
      TextView yearValue = ViewBindings.findChildViewById(rootView, id);
      if (yearValue == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new IncludeContentDetailBinding(root);
    }
    // Reached only after a break, with id set to the first view in the list that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the caller attaches the root.
    return bind(inflater.inflate(R.layout.include_content_detail, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
