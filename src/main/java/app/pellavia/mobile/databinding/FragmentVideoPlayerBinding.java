/*
 * Collects the video player screen's views into one object: the HdmPlayerView, the cast
 * PlayerControlView, the auto-play screen with its countdown indicator and buttons, the lock
 * views, a YouTubeOverlay and a nested loader-state binding. inflate builds the tree from
 * fragment_video_player and passes it to bind, which looks the children up one at a time in a
 * fixed order. bind stops at the first absent child by throwing a NullPointerException with that
 * view's resource name. Every field is final and set once by the constructor, so a binding always
 * refers to the tree it was built from.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;
import app.pellavia.mobile.media.widget.HdmPlayerView;
import app.pellavia.mobile.media.widget.ytoverlay.YouTubeOverlay;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoPlayCancel;

  @NonNull
  public final TextView autoPlayNextEpisodeDesc;

  @NonNull
  public final ImageView autoPlayNow;

  @NonNull
  public final CircularProgressIndicator autoPlayProgress;

  @NonNull
  public final ConstraintLayout autoPlayScreen;

  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final TextView endNext;

  @NonNull
  public final HdmPlayerView exoPlayerView;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found at R.id.loader_state with
   * StatePlayerProgressBinding.bind.
   */
  @NonNull
  public final StatePlayerProgressBinding loaderState;

  @NonNull
  public final ImageView lockBig;

  @NonNull
  public final ConstraintLayout lockScreenView;

  @NonNull
  public final LinearLayout lockUnlockBlock;

  @NonNull
  public final YouTubeOverlay youtubeOverlay;

  /**
   * Takes the root first, then the children in field order, and performs no lookups or checks, so
   * code calling it directly must pass views from one tree.
   */
  public FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoPlayCancel,
      @NonNull TextView autoPlayNextEpisodeDesc, @NonNull ImageView autoPlayNow,
      @NonNull CircularProgressIndicator autoPlayProgress,
      @NonNull ConstraintLayout autoPlayScreen, @NonNull PlayerControlView castControlView,
      @NonNull TextView endNext, @NonNull HdmPlayerView exoPlayerView,
      @NonNull StatePlayerProgressBinding loaderState, @NonNull ImageView lockBig,
      @NonNull ConstraintLayout lockScreenView, @NonNull LinearLayout lockUnlockBlock,
      @NonNull YouTubeOverlay youtubeOverlay) {
    this.rootView = rootView;
    this.autoPlayCancel = autoPlayCancel;
    this.autoPlayNextEpisodeDesc = autoPlayNextEpisodeDesc;
    this.autoPlayNow = autoPlayNow;
    this.autoPlayProgress = autoPlayProgress;
    this.autoPlayScreen = autoPlayScreen;
    this.castControlView = castControlView;
    this.endNext = endNext;
    this.exoPlayerView = exoPlayerView;
    this.loaderState = loaderState;
    this.lockBig = lockBig;
    this.lockScreenView = lockScreenView;
    this.lockUnlockBlock = lockUnlockBlock;
    this.youtubeOverlay = youtubeOverlay;
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a step breaks out, the code after this block reports
    // that step's id, and every lookup searches under rootView itself.
    missingId: {
      id = R.id.autoPlayCancel;
      // findChildViewById is generic, so a view with this id but a different type fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      TextView autoPlayCancel = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayCancel == null) {
        break missingId;
      }

      id = R.id.autoPlayNextEpisodeDesc;
      TextView autoPlayNextEpisodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayNextEpisodeDesc == null) {
        break missingId;
      }

      id = R.id.autoPlayNow;
      ImageView autoPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayNow == null) {
        break missingId;
      }

      id = R.id.autoPlayProgress;
      CircularProgressIndicator autoPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayProgress == null) {
        break missingId;
      }

      id = R.id.autoPlayScreen;
      ConstraintLayout autoPlayScreen = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayScreen == null) {
        break missingId;
      }

      // bind requires this view to be present; a layout without it ends bind here with its name in
      // the message.
      id = R.id.autoPlayTopBlock;
      LinearLayout autoPlayTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayTopBlock == null) {
        break missingId;
      }

      id = R.id.autoPlayUpNext;
      TextView autoPlayUpNext = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayUpNext == null) {
        break missingId;
      }

      // The resource id keeps its layout spelling, cast_control_view, while the local name is
      // camelCase.
      id = R.id.cast_control_view;
      PlayerControlView castControlView = ViewBindings.findChildViewById(rootView, id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.endNext;
      TextView endNext = ViewBindings.findChildViewById(rootView, id);
      if (endNext == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      HdmPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.loader_state;
      View loaderState = ViewBindings.findChildViewById(rootView, id);
      if (loaderState == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before lock_big is
      // searched.
      StatePlayerProgressBinding binding_loaderState = StatePlayerProgressBinding.bind(loaderState);

      id = R.id.lock_big;
      ImageView lockBig = ViewBindings.findChildViewById(rootView, id);
      if (lockBig == null) {
        break missingId;
      }

      id = R.id.lock_screen_view;
      ConstraintLayout lockScreenView = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenView == null) {
        break missingId;
      }

      id = R.id.lock_unlock_block;
      LinearLayout lockUnlockBlock = ViewBindings.findChildViewById(rootView, id);
      if (lockUnlockBlock == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This lookup runs after the root cast, so a root that is not a ConstraintLayout throws
      // ClassCastException even when youtube_overlay is also missing.
      id = R.id.youtube_overlay;
      YouTubeOverlay youtubeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (youtubeOverlay == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; swapping autoPlayScreen and lockScreenView
      // would still compile, because both are ConstraintLayout.
      return new FragmentVideoPlayerBinding(root, autoPlayCancel, autoPlayNextEpisodeDesc, autoPlayNow,
          autoPlayProgress, autoPlayScreen, castControlView, endNext, exoPlayerView,
          binding_loaderState, lockBig, lockScreenView, lockUnlockBlock, youtubeOverlay);
    }
    // The failing id is turned into a name such as package:id/lock_big, and getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment_video_player, null, false));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
