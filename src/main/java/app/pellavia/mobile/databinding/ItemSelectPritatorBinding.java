/*
 * Binds the item_select_pritator layout. bind checks five children in a fixed order: the animation
 * view, description, name, name container and see-all button. The first one missing aborts with
 * its resource name. The container and button must exist for binding to succeed even though the
 * constructor takes neither, so callers can reach them only by searching from getRoot.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of item_select_pritator. Only the animation, the two texts and the root are kept.
 */
public final class ItemSelectPritatorBinding implements ViewBinding {
  public final LottieAnimationView animationView;

  public final TextView description;

  public final TextView pritatorName;

  public final ConstraintLayout rootView;

  public ItemSelectPritatorBinding(LottieAnimationView animationView, TextView description,
      TextView pritatorName, ConstraintLayout rootView) {
    this.animationView = animationView;
    this.description = description;
    this.pritatorName = pritatorName;
    this.rootView = rootView;
  }

  public static ItemSelectPritatorBinding bind(View rootView) {
    int id;
    // Because the checks run in sequence, only the first absent view is reported; if both
    // nameContainer and seeAllButton are missing, the message names nameContainer.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pritatorName;
      TextView pritatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pritatorName == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      // The root is cast before the last lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when seeAllButton would also be missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      id = R.id.seeAllButton;
      ImageView seeAllButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      return new ItemSelectPritatorBinding(animationView, description, pritatorName,
          constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent and binds; a layout lacking any of the five views fails here rather
   * than at first use.
   */
  public static ItemSelectPritatorBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_pritator, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
