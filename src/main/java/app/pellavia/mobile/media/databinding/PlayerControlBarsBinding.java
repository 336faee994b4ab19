/*
 * Exposes the brightness and volume indicators of the player controls. Each side has an icon, a
 * progress bar and its own `RelativeLayout`, all looked up by ID under one `RelativeLayout` root.
 * `bind` checks the six views in a fixed order, brightness before volume, and throws on the first
 * one missing. `inflate` creates the tree unattached and passes it to `bind`. Callers then use the
 * public final fields, none of which is null after a successful `bind`.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlBarsBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final ImageView brightnessImageView;
  public final ProgressBar brightnessProgressBar;
  /**
   * The brightness group's own layout, found under the root by `R.id.brightnessRelativeLayout`.
   */
  public final RelativeLayout brightnessRelativeLayout;
  public final ImageView volumeImageView;
  public final ProgressBar volumeProgressBar;
  /**
   * The volume group's own layout, found by `R.id.volumeRelativeLayout`.
   */
  public final RelativeLayout volumeRelativeLayout;

  private PlayerControlBarsBinding(RelativeLayout rootView, ImageView brightnessImageView,
      ProgressBar brightnessProgressBar, RelativeLayout brightnessRelativeLayout,
      ImageView volumeImageView, ProgressBar volumeProgressBar, RelativeLayout volumeRelativeLayout) {
    this.rootView = rootView;
    this.brightnessImageView = brightnessImageView;
    this.brightnessProgressBar = brightnessProgressBar;
    this.brightnessRelativeLayout = brightnessRelativeLayout;
    this.volumeImageView = volumeImageView;
    this.volumeProgressBar = volumeProgressBar;
    this.volumeRelativeLayout = volumeRelativeLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PlayerControlBarsBinding bind(View rootView) {
    int id;
    // If, say, `volumeImageView` is missing, the three brightness lookups succeed and `id` becomes
    // `R.id.volumeImageView`. The break then skips the remaining two lookups, and the exception
    // names that ID.
    missingId: {
      id = R.id.brightnessImageView;
      ImageView brightnessImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brightnessImageView == null) {
        break missingId;
      }

      id = R.id.brightnessProgressBar;
      ProgressBar brightnessProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressBar == null) {
        break missingId;
      }

      id = R.id.brightnessRelativeLayout;
      RelativeLayout brightnessRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (brightnessRelativeLayout == null) {
        break missingId;
      }

      id = R.id.volumeImageView;
      ImageView volumeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeImageView == null) {
        break missingId;
      }

      id = R.id.volumeProgressBar;
      ProgressBar volumeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressBar == null) {
        break missingId;
      }

      id = R.id.volumeRelativeLayout;
      RelativeLayout volumeRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (volumeRelativeLayout == null) {
        break missingId;
      }

      // Checked cast: a root of any other `ViewGroup` type throws `ClassCastException` here, after
      // all six children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new PlayerControlBarsBinding(rootLayout, brightnessImageView, brightnessProgressBar,
          brightnessRelativeLayout, volumeImageView, volumeProgressBar, volumeRelativeLayout);
    }
    // `getResourceName` maps the numeric ID back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PlayerControlBarsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.player_control_bars, null, false));
  }
}
