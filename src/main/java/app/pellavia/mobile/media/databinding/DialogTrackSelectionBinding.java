/*
 * Wraps the inflated track-selection dialog layout. `inflate` builds the view tree with no parent
 * and hands it to `bind`. `bind` confirms that the tab layout and the view pager exist under the
 * root, then keeps only the root `LinearLayout` for `getRoot`.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.pellavia.mobile.R;

import com.google.android.material.tabs.TabLayout;

import viewutil.ViewBindings;

import binding.ViewBinding;

public final class DialogTrackSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  private DialogTrackSelectionBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTrackSelectionBinding bind(View rootView) {
    int id;
    // Labeled block: a missing child breaks out while `id` still holds the last ID tried, so the
    // exception below names exactly the view that was not found.
    missingId: {
      id = R.id.track_selection_dialog_tab_layout;
      TabLayout trackSelectionDialogTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogTabLayout == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_view_pager;
      ViewPager trackSelectionDialogViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogViewPager == null) {
        break missingId;
      }

      // This cast throws `ClassCastException` if the layout's root is not a `LinearLayout`, even
      // after both children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new DialogTrackSelectionBinding(rootLayout);
    }
    // Reached only through a `break`; `getResourceName` turns the numeric ID into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogTrackSelectionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_track_selection, null, false));
  }
}
