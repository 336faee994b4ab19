/*
 * Keeps playback position for a timeline in state holders and moves it forward frame by frame.
 * seekTo waits for a frame, through InfiniteFrames when the target index is Integer.MAX_VALUE and
 * through the context's frame clock otherwise. advanceFrame turns the time since lastFrameTime
 * into a step scaled by the derived direction, then either moves progress inside 0..1 or rolls
 * over to later indices, stopping at the target. updateProgress writes raw progress and the shown
 * fraction together, snapping the fraction when snapEnabled is set.
 */
package player;

import text.Strings;

import callbacks.FrameCallback;

import timeline.TimelineSpec;

import kotlin.ranges.RangesKt;

import app.data.FrameAction;

import state.FrameClocks;
import state.ProvidedValue;
import state.RememberedState;
import state.SnapshotObjectState;

import frames.InfiniteFrames;

import datastore.MutationGuard;

import helpers.ComposeHelpers;

public final class PlaybackState implements PlaybackStateHolder {

public final RememberedState playing;
public final RememberedState currentIndex;
public final RememberedState count;
public final RememberedState seeking;
public final RememberedState pendingItem;
public final RememberedState playbackSpeed;
public final RememberedState snapEnabled;
public final ProvidedValue direction;
public final RememberedState timeline;
public final RememberedState progress;
public final RememberedState fraction;
public final RememberedState lastFrameTime;
public final ProvidedValue scale;
public final MutationGuard mutex;

public PlaybackState() {

    this.playing = ComposeHelpers.createSnapshotState(Boolean.FALSE);
    this.currentIndex = ComposeHelpers.createSnapshotState(1);
    this.count = ComposeHelpers.createSnapshotState(1);
    this.seeking = ComposeHelpers.createSnapshotState(Boolean.FALSE);
    this.pendingItem = ComposeHelpers.createSnapshotState(null);

    this.playbackSpeed =
            ComposeHelpers.createSnapshotState(1.0f);
    this.snapEnabled =
            ComposeHelpers.createSnapshotState(false);

    // Derived
    this.direction =
            ComposeHelpers.createDerivedValue(new PlaylistState(this, 1));

    // Timeline + progress
    this.timeline =
            ComposeHelpers.createSnapshotState(null);
    this.progress =
            ComposeHelpers.createSnapshotState(0f);
    this.fraction =
            ComposeHelpers.createSnapshotState(0f);

    // Long.MIN_VALUE marks that no frame time is recorded yet; advanceFrame then counts zero
    // elapsed time.
    this.lastFrameTime =
            ComposeHelpers.createSnapshotState(Long.MIN_VALUE);

    // Derived from this state through PlaylistState; advanceFrame sets progress to this value when
    // playback stops at the target index.
    this.scale =
            ComposeHelpers.createDerivedValue(new PlaylistState(this, 0));

    ComposeHelpers.createDerivedValue(
            new androidx.activity.a0_2(this, 23)
    );

    this.mutex = new MutationGuard();
}

/**
 * Returns whatever the chosen frame wait returns; the provider also supplies the context whose
 * frame clock is used.
 */
public static final Object seekTo( PlaybackState playbackState, int pageNumber, AccountProvider accountProvider ) 
{
    // Unbounded repeats take the infinite frame path.
    if ( pageNumber == Integer.MAX_VALUE ) {
        return InfiniteFrames.await(new FrameAction(playbackState, pageNumber, 2), accountProvider);
    }
    else {
        FrameCallback frameCallback = new FrameCallback(playbackState, pageNumber, 2);
        return FrameClocks.forContext(accountProvider.getContext()).withFrame(frameCallback, accountProvider);
    }
}

public final TimelineSpec getTimeline() 
{
    return (TimelineSpec) this.timeline.getValue();
}

public static final float getScale( PlaybackState playbackState ) 
{
    return ((Number) playbackState.scale.getValue()).floatValue();
}

// Moves progress by the time elapsed since the last frame; returns false once the index limit is passed.
public static final boolean advanceFrame( PlaybackState playbackState, int pageNumber, long NO_PROGRESS ) 
{
    // With no timeline, returns true at once and leaves progress, index and lastFrameTime
    // untouched.
    TimelineSpec timelineSpec = playbackState.getTimeline();
    if ( timelineSpec == null ) {
        return true;
    }

    SnapshotObjectState animationStarted = playbackState.lastFrameTime;
    // Elapsed time is the new frame time minus the stored one, or 0 on the first frame; e.g.
    // stored 1,000,000,000 and NO_PROGRESS 1,016,000,000 give 16,000,000.
    long elapsedNanos = ((Number) animationStarted.getValue()).longValue() == Long.MIN_VALUE ? 0L : NO_PROGRESS - ((Number)animationStarted.getValue()).longValue();
    // Storing this frame's time now makes the next call measure only the gap since this one.
    animationStarted.setValue(NO_PROGRESS);
    playbackState.notifyPending();
    playbackState.notifyPending();

    // Nanoseconds become milliseconds, then a share of the duration: 16,000,000 ns over a duration
    // of 400 gives 0.04.
    float timeFraction = elapsedNanos / 1000000f / timelineSpec.getDuration();
    ProvidedValue direction = playbackState.direction;
    float step = ((Number) direction.getValue()).floatValue() * timeFraction;
    // Overshoot is how far progress plus step passes the end it is heading for: forward from 0.98
    // with step 0.04 gives 0.02; a negative value means no end was reached.
    float overshoot = ((Number) direction.getValue()).floatValue() < 0.0f ? 0.0f - (((Number) playbackState.progress.getValue()).floatValue() + step) : (((Number) playbackState.progress.getValue()).floatValue() + step) - 1.0f;

    boolean keepRunning = true;
    if ( overshoot < 0.0 ) {
        // Progress is clamped to 0..1 before the step is added, so an out-of-range stored value
        // does not carry over.
        playbackState.updateProgress(RangesKt.coerceIn(((Number) playbackState.progress.getValue()).floatValue(), 0.0f, 1.0f) + step);
        return true;
    }
    else {
        // A crossing counts one cycle plus one for each whole length beyond it: overshoot 0.02
        // gives 1 cycle, 1.3 gives 2.
        int wholeCycles = (int) (overshoot / 1.0f);
        int cycles = wholeCycles + 1;
        // If the new index would pass pageNumber, the index is pinned there, progress takes the
        // scale value and false is returned; e.g. index 3 with 1 cycle and pageNumber 3 stops.
        if ( (playbackState.getIndex() + cycles) > pageNumber ) {
            playbackState.updateProgress(((Number)playbackState.scale.getValue()).floatValue());
            playbackState.currentIndex.setValue(pageNumber);
            keepRunning = false;
        }
        else {
            playbackState.currentIndex.setValue(playbackState.getIndex() + cycles);
            // The leftover past the last crossing starts the new cycle: 0.02 gives progress 0.02
            // going forward and 0.98 going backward.
            float remainder = overshoot - wholeCycles * 1.0f;
            float directionValue = ((Number) direction.getValue()).floatValue();
            float newProgress = directionValue < 0.0f ? 1.0f - remainder : remainder + 0.0f;
            playbackState.updateProgress(newProgress);
        }
    }

    return keepRunning;
}

public final int getIndex() 
{
    return ((Number) this.currentIndex.getValue()).intValue();
}

public static final void clearPending( PlaybackState $this ) 
{
    $this.pendingItem.setValue(null);
}

public final void setPlaying( boolean playing ) 
{
    this.playing.setValue(playing);
}

public static final void setTimeline( PlaybackState $this, TimelineSpec timeline ) 
{
    $this.timeline.setValue(timeline);
}

public static final void setIndex( PlaybackState $this, int index ) 
{
    $this.currentIndex.setValue(index);
}

public static final void setCount( PlaybackState $this, int count ) 
{
    $this.count.setValue(count);
}

/**
 * MIN_VALUE makes the next advanceFrame count zero elapsed time, so time before the reset never
 * becomes a step.
 */
public static final void resetLastFrameTime( PlaybackState $this ) 
{
    $this.lastFrameTime.setValue(Long.MIN_VALUE);
}

public static final void setSeeking( PlaybackState $this, boolean seeking ) 
{
    $this.seeking.setValue(seeking);
}

public final float getSpeed() 
{
    return ((Number) this.playbackSpeed.getValue()).floatValue();
}

public final boolean isSnapEnabled() 
{
    return (Boolean) this.snapEnabled.getValue();
}

public final float getFraction() 
{
    return ((Number) this.fraction.getValue()).floatValue();
}

public final Float getValue() 
{
    return getFraction();
}

public final void setProgress( float progress ) 
{
    this.progress.setValue(progress);
}

public static final void setSpeed( PlaybackState $this, float speed ) 
{
    $this.playbackSpeed.setValue(speed);
}

public static final void setSnapEnabled( PlaybackState $this, boolean enabled ) 
{
    $this.snapEnabled.setValue(enabled);
}

public final void notifyPending() 
{
    Strings.observe(this.pendingItem.getValue());
}

// Rounds the fraction down to a whole step of the timeline.
public static float snapToStep( float fraction, TimelineSpec timelineSpec ) 
{
    if ( timelineSpec == null ) {
        return fraction;
    }
    else {
        // The remainder modulo one step is the part past the last whole step; e.g. step 0.25 and
        // fraction 0.6 leave 0.1, so 0.5 is returned.
        float remainder = fraction % (1 / timelineSpec.frameCount);
        return fraction - remainder;
    }
}

public final void updateProgress( float fraction ) 
{
    // Raw progress stays unsnapped because advanceFrame adds each step to progress; if progress
    // were snapped, steps smaller than one snap step would be rounded away each frame.
    setProgress(fraction);
    setFractionValue(isSnapEnabled() ? snapToStep(fraction, getTimeline()) : fraction);
}

public final void setFractionValue( float snapped ) 
{
    this.fraction.setValue(snapped);
}

public static final void applyProgress( PlaybackState $this, float fraction ) 
{
    $this.updateProgress(fraction);
}
}
