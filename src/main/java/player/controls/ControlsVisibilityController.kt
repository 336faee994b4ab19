/*
 * Drives the show and hide behavior of a player control overlay through a five-value
 * visibilityState. show() and scheduleAutoHide() choose which animator set to start or which
 * delayed runnable to post on the player view. notifyVisibilityChanged records the new state,
 * hides the player view in state 2 and informs each registered listener, which also toggles an
 * end-next view. The animator sets are built once in init from shared fade animators and Y
 * translations of the progress view and bottom bar, each lasting 250 ms, while setViewVisible and
 * visibleViews track which views count as shown.
 */
package player.controls

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.pellavia.mobile.R
import listeners.EndNextVisibilityListener

class ControlsVisibilityController(val playerView: CategoriesLoaded) {
    var controlsEnabled = true
    // Current state, 0 to 4; state 2 hides the player view.
    var visibilityState = 0
    /**
     * Five callbacks posted on the player view; scheduleAutoHide picks among hideDelayedRunnable,
     * autoHideRunnable and forceHideRunnable, and removeCallbacks clears all of them except
     * showRunnable.
     */
    val showRunnable = BackCallback(this, 0)
    val hideRunnable = BackCallback(this, 1)
    val hideDelayedRunnable = BackCallback(this, 2)
    val autoHideRunnable = BackCallback(this, 3)
    val forceHideRunnable = BackCallback(this, 4)

    /**
     * Filled by setViewVisible; isVisibleView checks membership here rather than the view's own
     * visibility, so views left INVISIBLE in minimal mode still count as shown.
     */
    val visibleViews = ArrayList<View>()

    val controlsBackground: View? = playerView.findViewById(R.id.exo_controls_background)
    val centerControls: ViewGroup? = playerView.findViewById(R.id.exo_center_controls)
    val minimalControls: ViewGroup? = playerView.findViewById(R.id.exo_minimal_controls)
    val bottomBar: ViewGroup? = playerView.findViewById(R.id.exo_bottom_bar)
    val timeView: ViewGroup? = playerView.findViewById(R.id.exo_time)
    val progressView: View? = playerView.findViewById(R.id.exo_progress)
    val basicControls: ViewGroup? = playerView.findViewById(R.id.exo_basic_controls)
    val extraControls: ViewGroup? = playerView.findViewById(R.id.exo_extra_controls)
    val extraControlsScrollView: ViewGroup? = playerView.findViewById(R.id.exo_extra_controls_scroll_view)
    val overflowShow: View? = playerView.findViewById(R.id.exo_overflow_show)

    val hideFadeSet: AnimatorSet

    val hideSlideSet: AnimatorSet
    val hideFullSet: AnimatorSet
    val showSlideSet: AnimatorSet
    val showFullSet: AnimatorSet

    val overflowShowAnimator: ValueAnimator
    val overflowHideAnimator: ValueAnimator
    val progressUpdater = CollectSuspendLambda(this, 1)

    // Set when show() is called in state 3.
    var hideRequested = false
    // While set, views for which hiddenInMinimalMode() is true are made invisible when shown.
    var minimalMode = false
    init {
        val overflowHide: View? = playerView.findViewById(R.id.exo_overflow_hide)
        // Overflow click listeners are attached only when both buttons exist in the layout.
        if (overflowShow != null && overflowHide != null) {
            overflowShow.setOnClickListener(RatingEffect(this, 0))
            overflowHide.setOnClickListener(RatingEffect(this, 1))
        }
        // Creates show/hide related animations.
        val hideFadeAnimator =
            ValueAnimator.ofFloat(1f, 0f)
        hideFadeAnimator.interpolator = LinearInterpolator()
        hideFadeAnimator.addUpdateListener(ContentCardCatalogKey(this, 2))
        hideFadeAnimator.addListener(SettingRootConfig(this, 0))
        val showFadeAnimator =
            ValueAnimator.ofFloat(0f, 1f)
        showFadeAnimator.interpolator = LinearInterpolator()
        showFadeAnimator.addUpdateListener(ContentCardCatalogKey(this, 3))
        showFadeAnimator.addListener(SettingRootConfig(this, 1))
        val resources = playerView.resources
        // Slide distance between the resting and partly hidden positions: a bottom bar of 60 and a
        // progress bar of 4 give 56.
        val progressShift = (resources.getDimension(R.dimen.exo_styled_bottom_bar_height)
                - resources.getDimension(R.dimen.exo_styled_progress_bar_height))
        val bottomBarHeight = resources.getDimension(R.dimen.exo_styled_bottom_bar_height)

        val hideSlideSet = AnimatorSet()
        hideSlideSet.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        hideSlideSet.addListener(SettingOutput(this, playerView, 0))
        // hideFadeAnimator is also played by hideFadeSet, so both sets drive the same fade
        // animator instance.
        hideSlideSet.play(hideFadeAnimator)
            .with(translationYAnimator(progressView, 0f, progressShift))
            .with(translationYAnimator(bottomBar, 0f, progressShift))
        this.hideSlideSet = hideSlideSet

        val hideFullSet = AnimatorSet()
        hideFullSet.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        hideFullSet.addListener(SettingOutput(this, playerView, 1))
        // Continues from the slid position (shift) to the full bottom bar height, with no fade.
        hideFullSet.play(translationYAnimator(progressView, progressShift, bottomBarHeight))
            .with(translationYAnimator(bottomBar, progressShift, bottomBarHeight))
        this.hideFullSet = hideFullSet

        val hideFadeSet = AnimatorSet()
        hideFadeSet.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        hideFadeSet.addListener(SettingOutput(this, playerView, 2))
        // Fades out while moving straight from 0 to the full bottom bar height in one step.
        hideFadeSet.play(hideFadeAnimator)
            .with(translationYAnimator(progressView, 0f, bottomBarHeight))
            .with(translationYAnimator(bottomBar, 0f, bottomBarHeight))
        this.hideFadeSet = hideFadeSet

        val showSlideSet = AnimatorSet()
        showSlideSet.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        showSlideSet.addListener(SettingRootConfig(this, 2))
        // Reverses hideSlideSet, moving from shift back to 0 while fading in.
        showSlideSet.play(showFadeAnimator)
            .with(translationYAnimator(progressView, progressShift, 0f))
            .with(translationYAnimator(bottomBar, progressShift, 0f))
        this.showSlideSet = showSlideSet

        val showFullSet = AnimatorSet()
        showFullSet.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        showFullSet.addListener(SettingRootConfig(this, 3))
        // Brings the controls back from a full hide (bottom bar height to 0) with the same fade-in
        // animator used by showSlideSet.
        showFullSet.play(showFadeAnimator)
            .with(translationYAnimator(progressView, bottomBarHeight, 0f))
            .with(translationYAnimator(bottomBar, bottomBarHeight, 0f))
        this.showFullSet = showFullSet

        overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f)
        overflowShowAnimator.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        overflowShowAnimator.addUpdateListener(ContentCardCatalogKey(this, 0))
        overflowShowAnimator.addListener(SettingRootConfig(this, 4))
        overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f)
        overflowHideAnimator.setDuration(MINIMAL_MODE_ANIMATOR_DURATION_MS.toLong())
        overflowHideAnimator.addUpdateListener(ContentCardCatalogKey(this, 1))
        overflowHideAnimator.addListener(SettingRootConfig(this, 5))
    }

    /**
     * Fraction 1 puts the extra controls at their resting X and fades the time and basic controls
     * out; fraction 0 pushes the scroll view right by its width and makes them opaque. Width 300
     * and fraction 0.25 give translationX 225 and alpha 0.75.
     */
    fun setVisibilityFraction(fraction: Float) {
        if (extraControlsScrollView != null) {
            val width = extraControlsScrollView!!.width
            extraControlsScrollView!!.translationX = (width * (1.0f - fraction)).toInt().toFloat()
        }
        if (timeView != null) {
            timeView.alpha = 1.0f - fraction
        }
        if (basicControls != null) {
            basicControls.alpha = 1.0f - fraction
        }
    }
    fun isVisibleView(view: View?): Boolean {
        return view != null && visibleViews.contains(view)
    }
    fun postDelayedRunnable(delayMs: Long, runnable: BackCallback) {
        if (delayMs >= 0) {
            playerView.postDelayed(runnable, delayMs)
        }
    }
    fun removeCallbacks() {
        playerView.removeCallbacks(forceHideRunnable)
        playerView.removeCallbacks(hideRunnable)
        playerView.removeCallbacks(autoHideRunnable)
        playerView.removeCallbacks(hideDelayedRunnable)
    }
    fun scheduleAutoHide() {
        // In state 3 no hide is scheduled and callbacks already posted stay in place.
        if  (visibilityState == 3) return
        // Pending hides are cancelled first so repeated calls restart the timer instead of
        // stacking; a timeout of 0 or less then leaves nothing scheduled.
        removeCallbacks()
        val showTimeoutMs = playerView.getShowTimeoutMs()
        if (showTimeoutMs <= 0) return

        // Disabled controls get forceHideRunnable and states other than 1 get autoHideRunnable
        // after the show timeout; state 1 instead posts hideDelayedRunnable after the fixed 2000
        // ms, ignoring the timeout.
        val runnable = if (!controlsEnabled) forceHideRunnable
        else if (visibilityState != 1) autoHideRunnable
        else {
            postDelayedRunnable(
                MINIMAL_MODE_ANIMATION_UPDATE_INTERVAL,
                hideDelayedRunnable
            )
            return
        }
        postDelayedRunnable(showTimeoutMs.toLong(), runnable)
    }
    fun setViewVisible(view: View?, visibility: Boolean) {
        if (view == null) return
        if (visibility) {
            // In minimal mode the bottom bar and seek buttons become INVISIBLE, keeping their
            // layout space, yet are still added to visibleViews.
            view.visibility = if (minimalMode && hiddenInMinimalMode(view)) View.INVISIBLE else View.VISIBLE
            visibleViews.add(view)
        } else {
            view.visibility = View.GONE
            visibleViews.remove(view)
        }
    }
    fun notifyVisibilityChanged(state:Int){
        val prvS = visibilityState
        visibilityState = state
        // Entering state 2 hides the whole player view and only leaving state 2 shows it again, so
        // other transitions keep its current visibility.
        if (visibilityState == 2) {
            playerView.setVisibility(View.GONE)
        } else if (prvS == 2) {
            playerView.setVisibility(View.VISIBLE)
        }
        // Listeners fire only on an actual change, and each must be a
        // FavoriteCardVerticalKeyLambda; the end-next view is hidden while the player view is
        // visible and shown otherwise only if nextEnabled is set.
        if (prvS != visibilityState) {
            for (listener in playerView.visibilityListeners) {
                val visibility = playerView.getVisibility()
                val studioKeys = (listener as FavoriteCardVerticalKeyLambda).playerHost
                studioKeys.updateState()
                val footer = studioKeys.visibilityListener
                if (footer != null) {
                    val fragment = (footer as EndNextVisibilityListener).fragment
                    if (visibility == View.VISIBLE) fragment.videoBinding.endNext.visibility = View.GONE
                    else if (fragment.nextEnabled) fragment.videoBinding.endNext.visibility = View.VISIBLE
                }
            }
        }
    }
    fun show(){
        // With controls disabled the state is forced to 0 and the hide timer restarted, skipping
        // the animations.
        if (!controlsEnabled) {
            notifyVisibilityChanged(0)
            scheduleAutoHide()
            return
        }
        // State 0 starts no animation and only reschedules; state 3 sets hideRequested; state 4
        // returns before any hide is scheduled.
        when (visibilityState) {
            1 -> showSlideSet.start()
            3 -> hideRequested = true
            2 -> showFullSet.start()
            4 -> return
        }
        scheduleAutoHide()
    }
    companion object {
        @JvmStatic
        fun onOverflowClick(controller: ControlsVisibilityController, overflowView: View) {
            // The auto-hide timer restarts on any overflow click, even for a view whose id matches
            // neither button.
            controller.scheduleAutoHide()
            val animator: ValueAnimator
            if (overflowView.id == R.id.exo_overflow_show) {
                animator = controller.overflowShowAnimator
            } else {
                if (overflowView.id != R.id.exo_overflow_hide) return
                animator = controller.overflowHideAnimator
            }
            animator.start()
        }

        @JvmStatic
        fun getViewWidthWithMargins(view: View?): Int {
            if (view == null) return 0
            var width = view.width
            val lp = view.layoutParams
            // Margins count only for MarginLayoutParams: width 100 with margins 8 and 8 gives 116.
            if (lp is ViewGroup.MarginLayoutParams) width += lp.leftMargin + lp.rightMargin
            return width
        }

        @JvmStatic
        fun hiddenInMinimalMode(view: View): Boolean =
            when (view.id) {
                // Seven ids: the bottom bar and the previous, next, rewind and fast-forward
                // buttons, including the rewind and fast-forward variants with amounts.
                R.id.exo_bottom_bar,
                R.id.exo_prev,
                R.id.exo_next,
                R.id.exo_rew,
                R.id.exo_rew_with_amount,
                R.id.exo_ffwd,
                R.id.exo_ffwd_with_amount,
                    -> true

                else -> false
            }

        // Delay before the hide runnable is posted while in state 1.
        private const val MINIMAL_MODE_ANIMATION_UPDATE_INTERVAL: Long = 2_000

        // Duration of every show/hide animation.
        private const val MINIMAL_MODE_ANIMATOR_DURATION_MS = 250

        /**
         * Animates translationY by property name between the two values; the duration comes from
         * the enclosing AnimatorSet.
         */
        @JvmStatic
        fun translationYAnimator(target: View?, from: Float, to: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(target, "translationY", from, to)
    }
}
