/*
 * Wraps an inflated item_select_episode tree, holding its two text views and its ConstraintLayout
 * root. bind looks up each required child by ID and stops at the first one absent, throwing with
 * that ID's resource name; otherwise it casts the root and builds the binding.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectEpisodeBinding implements ViewBinding {
  public final TextView description;

  public final TextView episodeTitle;

  public final ConstraintLayout rootView;

  public ItemSelectEpisodeBinding(TextView description, TextView episodeTitle,
      ConstraintLayout rootView) {
    this.description = description;
    this.episodeTitle = episodeTitle;
    this.rootView = rootView;
  }

  public static ItemSelectEpisodeBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path with id still
    // set to the lookup that failed; if description is found but episodeTitle is not, the message
    // names episodeTitle's resource.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      TextView episodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new ItemSelectEpisodeBinding(description, episodeTitle, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSelectEpisodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_episode, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
