/*
 * Binds an overlay layout that holds a `CircleClipTapView` and a `SecondsView` under a
 * `ConstraintLayout` root. `bind` looks up both views and throws naming the first missing ID. The
 * root serves both as the value of `getRoot` and as the public `rootLayout` field.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;
import app.pellavia.mobile.media.widget.ytoverlay.CircleClipTapView;
import app.pellavia.mobile.media.widget.ytoverlay.SecondsView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class YtOverlayBinding implements ViewBinding {
  public final CircleClipTapView circleClipTapView;

  public final ConstraintLayout rootLayout;

  public final SecondsView secondsView;

  /**
   * Public, unlike the other bindings here, so a binding can be built directly from views the
   * caller already holds, skipping the lookups in `bind`.
   */
  public YtOverlayBinding(CircleClipTapView circleClipTapView,
      ConstraintLayout rootLayout, SecondsView secondsView) {
    this.circleClipTapView = circleClipTapView;
    this.rootLayout = rootLayout;
    this.secondsView = secondsView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static YtOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.circle_clip_tap_view;
      CircleClipTapView circleClipTapView = (CircleClipTapView) ViewBindings.findChildViewById(rootView, id);
      if (circleClipTapView == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a non-`ConstraintLayout` root throws
      // `ClassCastException` before `seconds_view` is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seconds_view;
      SecondsView secondsView = (SecondsView) ViewBindings.findChildViewById(rootView, id);
      if (secondsView == null) {
        break missingId;
      }

      return new YtOverlayBinding(circleClipTapView, rootLayout, secondsView);
    }
    // Reached only by a break. `id` is either `circle_clip_tap_view` or `seconds_view`, depending
    // on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YtOverlayBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the overlay is attached.
    return bind(inflater.inflate(R.layout.yt_overlay, null, false));
  }
}
