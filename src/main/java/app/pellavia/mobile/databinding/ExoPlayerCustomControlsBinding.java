/*
 * Validates the exo_player_custom_controls layout and exposes player controls as public fields.
 * bind looks up nineteen IDs in fixed order and throws NullPointerException with the resource name
 * of the first one absent. It then casts the root to ConstraintLayout and passes thirteen of the
 * found views, plus the root, to the constructor. All nineteen must exist for bind to succeed,
 * including the buffering bar, duration text, pause button, time bar, media route button and
 * textView, which have no field. inflate builds a new unattached tree and routes it through bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import app.pellavia.mobile.R;
import app.pellavia.mobile.media.widget.PlaybackSpeedSelectionView;
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView;
import app.pellavia.mobile.media.widget.TrackSelectionView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ExoPlayerCustomControlsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Filled from R.id.playbackSubtitle; it is the constructor's second argument, although its
   * lookup comes late in bind.
   */
  public final PlaybackSubtitleSelectionView playbackSubtitle;
  public final ImageButton animeSkipButton;
  /**
   * Holds the view found under R.id.back.
   */
  public final ImageView backImage;
  public final ImageButton enterPipModeButton;
  public final TextView episodeSubtitle;
  public final TextView episodeTitle;
  /**
   * Holds the view with ID exo_play_pause; the separate exo_pause button that bind also requires
   * is a different view.
   */
  public final ImageButton playPauseButton;
  /**
   * Holds the exo_position TextView.
   */
  public final TextView positionText;
  /**
   * Holds the view found under R.id.lock_enable.
   */
  public final ImageButton lockButton;
  /**
   * Holds the TextView found under R.id.next.
   */
  public final TextView nextText;
  /**
   * Holds the view found under R.id.playbackSpeed, typed as the app's speed selection widget.
   */
  public final PlaybackSpeedSelectionView playbackSpeedView;
  /**
   * Holds the TextView found under R.id.prev.
   */
  public final TextView prevText;
  public final TrackSelectionView trackSelectionView;

  /**
   * Arguments are positional and several share a type, so swapping two TextView or ImageButton
   * arguments still compiles but binds the wrong view to a field.
   */
  public ExoPlayerCustomControlsBinding(
      ConstraintLayout rootViewParam,
      PlaybackSubtitleSelectionView playbackSubtitleParam,
      ImageButton animeSkipButtonParam,
      ImageView backImageParam,
      ImageButton enterPipModeButtonParam,
      TextView episodeSubtitleParam,
      TextView episodeTitleParam,
      ImageButton playPauseButtonParam,
      TextView positionTextParam,
      ImageButton lockButtonParam,
      TextView nextTextParam,
      PlaybackSpeedSelectionView playbackSpeedTextParam,
      TextView prevTextView,
      TrackSelectionView trackSelectionViewParam) {
    rootView = rootViewParam;
    playbackSubtitle = playbackSubtitleParam;
    animeSkipButton = animeSkipButtonParam;
    backImage = backImageParam;
    enterPipModeButton = enterPipModeButtonParam;
    episodeSubtitle = episodeSubtitleParam;
    episodeTitle = episodeTitleParam;
    playPauseButton = playPauseButtonParam;
    positionText = positionTextParam;
    lockButton = lockButtonParam;
    nextText = nextTextParam;
    playbackSpeedView = playbackSpeedTextParam;
    prevText = prevTextView;
    trackSelectionView = trackSelectionViewParam;
  }

  public static ExoPlayerCustomControlsBinding bind(View viewParam) {
    // Lookups follow the alphabetical order of ID names, so the error reports the first missing ID
    // in that order: with both next and prev absent, the message names next.
    int i = R.id.anime_skip;
    ImageButton ImageButtonParam = (ImageButton) ViewBindings.findChildViewById(viewParam, R.id.anime_skip);
    if (ImageButtonParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.back;
    ImageView ImageViewParam = (ImageView) ViewBindings.findChildViewById(viewParam, R.id.back);
    if (ImageViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.enterPipMode;
    ImageButton ImageButtonParam2 = (ImageButton) ViewBindings.findChildViewById(viewParam, R.id.enterPipMode);
    if (ImageButtonParam2 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.episodeSubtitle;
    TextView TextViewParam = (TextView) ViewBindings.findChildViewById(viewParam, R.id.episodeSubtitle);
    if (TextViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.episodeTitle;
    TextView TextViewParam2 = (TextView) ViewBindings.findChildViewById(viewParam, R.id.episodeTitle);
    if (TextViewParam2 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.exo_buffering;
    // exo_buffering must be a ProgressBar; its absence or a different class stops bind before the
    // time and button checks that follow.
    ProgressBar ProgressBarParam = (ProgressBar) ViewBindings.findChildViewById(viewParam, R.id.exo_buffering);
    if (ProgressBarParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.exo_duration;
    TextView TextViewParam3 = (TextView) ViewBindings.findChildViewById(viewParam, R.id.exo_duration);
    if (TextViewParam3 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.exo_pause;
    ImageButton ImageButtonParam3 = (ImageButton) ViewBindings.findChildViewById(viewParam, R.id.exo_pause);
    if (ImageButtonParam3 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.exo_play_pause;
    // exo_pause and exo_play_pause are separate required IDs; this one, ImageButtonParam4, is the
    // one the constructor receives as playPauseButton.
    ImageButton ImageButtonParam4 = (ImageButton) ViewBindings.findChildViewById(viewParam, R.id.exo_play_pause);
    if (ImageButtonParam4 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.exo_position;
    TextView TextViewParam4 = (TextView) ViewBindings.findChildViewById(viewParam, R.id.exo_position);
    if (TextViewParam4 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.exo_progress;
    // DefaultTimeBar comes from the ExoPlayer UI library; a plain SeekBar with this ID would fail
    // the cast.
    DefaultTimeBar DefaultTimeBarParam = (DefaultTimeBar) ViewBindings.findChildViewById(viewParam, R.id.exo_progress);
    if (DefaultTimeBarParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.lock_enable;
    ImageButton ImageButtonParam5 = (ImageButton) ViewBindings.findChildViewById(viewParam, R.id.lock_enable);
    if (ImageButtonParam5 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.media_route_button;
    // MediaRouteButton comes from androidx.mediarouter; it is required like the rest, so a layout
    // variant without it fails here.
    MediaRouteButton MediaRouteButtonParam = (MediaRouteButton) ViewBindings.findChildViewById(viewParam, R.id.media_route_button);
    if (MediaRouteButtonParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.next;
    TextView TextViewParam5 = (TextView) ViewBindings.findChildViewById(viewParam, R.id.next);
    if (TextViewParam5 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.playbackSpeed;
    // The cast requires the app's own PlaybackSpeedSelectionView class, as the next lookup
    // requires PlaybackSubtitleSelectionView; another class under either ID throws
    // ClassCastException.
    PlaybackSpeedSelectionView PlaybackSpeedSelectionViewParam = (PlaybackSpeedSelectionView) ViewBindings.findChildViewById(viewParam, R.id.playbackSpeed);
    if (PlaybackSpeedSelectionViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.playbackSubtitle;
    PlaybackSubtitleSelectionView PlaybackSubtitleViewParam = (PlaybackSubtitleSelectionView) ViewBindings.findChildViewById(viewParam, R.id.playbackSubtitle);
    if (PlaybackSubtitleViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.prev;
    TextView TextViewParam6 = (TextView) ViewBindings.findChildViewById(viewParam, R.id.prev);
    if (TextViewParam6 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.textView;
    TextView TextViewParam7 = (TextView) ViewBindings.findChildViewById(viewParam, R.id.textView);
    if (TextViewParam7 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.track_selection_view;
    TrackSelectionView TrackSelectionViewParam = (TrackSelectionView) ViewBindings.findChildViewById(viewParam, R.id.track_selection_view);
    if (TrackSelectionViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a ConstraintLayout
    ConstraintLayout rootLayout = (ConstraintLayout) viewParam;
    // Argument order maps lookups to fields: PlaybackSubtitleViewParam to playbackSubtitle,
    // ImageButtonParam (anime_skip) to animeSkipButton, ImageButtonParam4 (exo_play_pause) to
    // playPauseButton, TextViewParam4 (exo_position) to positionText, ImageButtonParam5
    // (lock_enable) to lockButton, and TextViewParam5 (next) and TextViewParam6 (prev) to nextText
    // and prevText.
    return new ExoPlayerCustomControlsBinding(
        rootLayout,
        PlaybackSubtitleViewParam,
        ImageButtonParam,
        ImageViewParam,
        ImageButtonParam2,
        TextViewParam,
        TextViewParam2,
        ImageButtonParam4,
        TextViewParam4,
        ImageButtonParam5,
        TextViewParam5,
        PlaybackSpeedSelectionViewParam,
        TextViewParam6,
        TrackSelectionViewParam
    );
  }

  public static ExoPlayerCustomControlsBinding inflate(LayoutInflater layoutInflaterParam) {
    // The tree is inflated without a parent, so the controls are not placed anywhere until the
    // caller attaches getRoot.
    final View viewParam =  layoutInflaterParam.inflate(R.layout.exo_player_custom_controls, null,
        false);
    return bind(viewParam);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
