/*
 * Gives typed access to the track-selection item layout. `bind` finds the
 * `CustomTrackSelectionView` under the `ScrollView` root and throws a `NullPointerException`
 * naming the ID if it is absent. `inflate` creates the tree unattached before binding it.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import app.pellavia.mobile.R;
import app.pellavia.mobile.media.widget.CustomTrackSelectionView;

import viewutil.ViewBindings;

import binding.ViewBinding;

public final class ItemExoTrackSelectionBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Looked up by `R.id.exo_track_selection_view`; it is never null once `bind` returns.
   */
  public final CustomTrackSelectionView exoTrackSelectionView;

  public final ScrollView rootLayout;

  private ItemExoTrackSelectionBinding(ScrollView rootView,
      CustomTrackSelectionView exoTrackSelectionView, ScrollView rootLayout) {
    this.rootView = rootView;
    this.exoTrackSelectionView = exoTrackSelectionView;
    this.rootLayout = rootLayout;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ItemExoTrackSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.exo_track_selection_view;
      CustomTrackSelectionView exoTrackSelectionView = (CustomTrackSelectionView) ViewBindings.findChildViewById(rootView, id);
      if (exoTrackSelectionView == null) {
        break missingId;
      }

      ScrollView rootLayout = (ScrollView) rootView;
      // Passes the same root object twice: once as the value of `getRoot` and once as the public
      // `rootLayout` field, so both always refer to one `ScrollView`.
      return new ItemExoTrackSelectionBinding((ScrollView) rootView, exoTrackSelectionView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemExoTrackSelectionBinding inflate(LayoutInflater inflater) {
    // With a null parent and `attachToRoot` false, the returned view is the layout's own root,
    // which the caller must attach itself.
    return bind(inflater.inflate(R.layout.item_exo_track_selection, null, false));
  }
}
