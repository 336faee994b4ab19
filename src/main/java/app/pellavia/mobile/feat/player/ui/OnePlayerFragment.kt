/*
 * Drives the video player screen. `onViewCreated` sets up the loading text, starts loading the
 * navigation argument's media in `StreamViewModel`, and builds a `PlayerController` around the
 * player view. It then attaches numbered click listeners and launches two lifecycle collectors.
 * Helpers such as `bindMediaContent`, `bindSeasonState`, `updateControls` and `setAutoPlayVisible`
 * update the views. They share mutable fields with the listeners: flags, the auto-play animator
 * and the `autoPlayJob` and `skipJob` coroutines. `playerManager` exists only after
 * `onViewCreated`, so `onStop` checks it first.
 */
package app.pellavia.mobile.feat.player.ui

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton
import app.pellavia.mobile.media.helpers.BrightnessReactor
import app.text.PhraseHolder
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ExoPlayerCustomControlsBinding
import app.pellavia.mobile.databinding.FragmentVideoPlayerBinding
import app.pellavia.mobile.feat.player.model.MediaContent
import app.pellavia.mobile.media.widget.HdmPlayerView
import app.player.PlayerController
import app.player.PlayerListener
import player.listeners.AutoHideControlsTask
import player.listeners.LifecycleCollectorLauncher
import player.listeners.LifecycleProgressLauncher
import player.listeners.LoadingTextTicker
import player.listeners.PlayerControlClickListener
import player.listeners.HideControlsAnimatorListener
import player.listeners.ViewBindingDelegate
import player.listeners.PlayerFragmentListener
import player.listeners.PlayerKeyListener
import player.listeners.PlayerLongClickListener
import player.listeners.PlayerStateHolder
import player.listeners.PlayerViewFactory
import player.listeners.ViewBindingFunction
import player2.PlaylistState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.playback.StreamViewModel
import app.playback.mediaLoadLambda
import app.playback.onStopLambda
import app.playback.playNextLambda
import app.sync.AccountSyncViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnePlayerFragment : Fragment(R.layout.fragment_video_player), PlayerListener {

    var playbackSubtitleEnabled = false
    var mainJob: Job? = null
    /**
     * Holds the auto-hide task started by `setAutoPlayVisible`; each new task replaces it and the
     * previous one is cancelled.
     */
    var autoPlayJob: Job? = null
    /**
     * Holds the loading-text ticker; while it is non-null, `updateControls` starts no second
     * ticker, and `onStop` cancels it and resets it to null.
     */
    var skipJob: Job? = null
    var mediaContent: MediaContent? = null
    lateinit var localPlayerView: HdmPlayerView
    lateinit var playerManager: PlayerController
    var autoPlayAnimator: ValueAnimator? = null
    /**
     * Set by `bindSeasonState`: true only when the playlist state has a next episode.
     */
    var nextEnabled = false

    val args: OnePlayerFragmentArgs by navArgs()

    val viewModel: StreamViewModel by viewModel()

    /**
     * Holds the `Lazy` itself rather than delegating to it, so the view model is obtained through
     * `controller.value`.
     */
    val controller = activityViewModel<AccountSyncViewModel>()

    val binding: FragmentVideoPlayerBinding by ViewBindingDelegate(ViewBindingFunction(0))
    val playerControlBinding: ExoPlayerCustomControlsBinding by ViewBindingDelegate(ViewBindingFunction(1))

    /**
     * Starts true and is set to false in `onViewCreated`; the loading ticker in `updateControls`
     * starts only after that.
     */
    var firstLoad = true
    /**
     * Copied from `state.isLast` in `bindSeasonState`.
     */
    var skipAvailable = true
    var firstFrameRendered = false
    var shouldInitiateSkipLoad = false

    fun bindMediaContent(content: MediaContent) {
        val controls = playerControlBinding
        controls.episodeTitle.text = content.title
        val episodeSubtitle = controls.episodeSubtitle
        val seasonNumber = content.seasonNumber
        // The subtitle shows only when a season number exists; a missing episode number is
        // formatted as 0, so season "2" with no episode gives the resource filled with "2" and 0.
        if (seasonNumber != null) {
            episodeSubtitle.isVisible = true
            episodeSubtitle.text = getString(
                R.string.serial_current_season_episode,
                seasonNumber,
                content.episodeNumber ?: 0
            )
        } else {
            episodeSubtitle.isVisible = false
        }
        binding.exoPlayerView.videoSurfaceView?.isVisible = true
        binding.exoPlayerView.setControllerAutoShow(true)
    }

    fun bindSeasonState(
        state: PlaylistState,
        content: MediaContent,
        subtitles: List<*>
    ) {
        val videoBinding = binding
        skipAvailable = state.isLast
        playerControlBinding.animeSkipButton.isVisible = content.isAnime
        // Shown when subtitles are allowed and enabled, or when any subtitles exist. With
        // `allowedSubs` true, `playbackSubtitleEnabled` false and an empty list, it is hidden.
        playerControlBinding.playbackSubtitle.isVisible =
            (state.allowedSubs && playbackSubtitleEnabled) || subtitles.isNotEmpty()
        state.prevEpisode?.let {
            playerControlBinding.prevText.isVisible = true
            // The previous-episode label uses the same string resource as the next-episode label.
            playerControlBinding.prevText.text = getString(
                R.string.serial_next_season_episode,
                it.seasonNumber,
                it.episodeNumber
            )
        } ?: run { playerControlBinding.prevText.isVisible = false }
        state.nextEpisode?.let {
            playerControlBinding.nextText.isVisible = true
            val text = getString(
                R.string.serial_next_season_episode,
                it.seasonNumber,
                it.episodeNumber
            )
            // The same season and episode text fills three views, and the auto-play description is
            // prefixed with the title.
            binding.autoPlayNextEpisodeDesc.text = "${content.title} $text"
            playerControlBinding.nextText.text = text
            binding.endNext.text = text
            nextEnabled = true
        } ?: run {
            // With no next episode, nextEnabled is cleared and both next controls are hidden.
            nextEnabled = false
            playerControlBinding.nextText.isVisible = false
            videoBinding.endNext.isVisible = false
        }
    }

    /**
     * Shows the lock overlay and hides the player controls, or hides the overlay and shows the
     * controls when unlocking.
     */
    fun setScreenLocked(locked: Boolean) {
        binding.lockScreenView.isVisible = locked
        if (locked) {
            localPlayerView.hideController()
        } else {
            localPlayerView.showController()
        }
    }

    fun playNext() {
        val streamViewModel = viewModel
        // Any earlier load is cancelled first, so only one load job runs at a time. It runs in
        // `viewModelScope` and so outlives this fragment's view.
        streamViewModel.loadJob?.cancel()
        streamViewModel.loadJob = streamViewModel.viewModelScope.launch { streamViewModel.playNextLambda() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        val manager = playerManager
        // Resets the controller's index and items and detaches the player from the view before the
        // view hierarchy is torn down.
        manager.windowIndex = -1
        manager.mediaItems.clear()
        manager.playerView.player = null
        super.onDestroyView()
    }

    override fun onStop() {
        // `playerManager` is assigned only in `onViewCreated`, so a stop that arrives before that
        // skips the player work.
        if (this::playerManager.isInitialized) {
            val streamViewModel = viewModel
            // Launched in the view model's `applicationScope` instead of `lifecycleScope`, whose
            // jobs are cancelled when the fragment is destroyed.
            streamViewModel.applicationScope.launch { streamViewModel.onStopLambda() }
            val currentPlayer = playerManager.currentPlayer
            // Only pauses when the active player is the controller's own player; any other current
            // player keeps its state.
            if (currentPlayer == playerManager.player && currentPlayer != null) {
                currentPlayer.playWhenReady = false
            }
        }
        // Clearing the job lets `updateControls` start a fresh ticker after the screen restarts.
        skipJob?.cancel()
        skipJob = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstLoad = false

        val inAnim =
            AnimationUtils.loadAnimation(
                binding.root.context,
                android.R.anim.slide_in_left
            )
        binding.loaderState.loadingText.inAnimation = inAnim

        val outAnim =
            AnimationUtils.loadAnimation(
                binding.root.context,
                android.R.anim.slide_out_right
            )
        binding.loaderState.loadingText.outAnimation = outAnim

        // The factory must be set before `setText`, because the switcher creates its child text
        // views from it and `setText` writes into them.
        binding.loaderState.loadingText.setFactory(
            PlayerViewFactory(this)
        )

        // `random()` throws `NoSuchElementException` if `phrases` is empty.
        val randomPhrase = PhraseHolder.phrases.random() + "…"

        binding.loaderState.loadingText.setText(randomPhrase)

        val content = args.media
        val streamViewModel = viewModel
        // Loads `args.media` in `viewModelScope`, so the load is not tied to this fragment's view
        // lifecycle.
        streamViewModel.viewModelScope.launch { streamViewModel.mediaLoadLambda(false, content) }

        val videoBinding = binding
        val layoutMediaSource = videoBinding.youtubeOverlay

        layoutMediaSource.listener = PlayerStateHolder(videoBinding)

        localPlayerView = videoBinding.exoPlayerView

        // The fragment is passed as the controller's `PlayerListener`, so player events come back
        // to this class.
        playerManager = PlayerController(requireContext(), localPlayerView, this)

        localPlayerView.setOnKeyListener(PlayerKeyListener(this))
        val playerWithABrightnessReactor = binding.exoPlayerView
        playerWithABrightnessReactor.setBrightnessReactor(
            BrightnessReactor(activity?.window!!)
        )

        val controls = playerControlBinding
        controls.apply {
            // Picture-in-picture needs API 26 (Android O), so the button is hidden below it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                enterPipModeButton.isVisible = false
            }
            positionText.isVisible = true
        }

        // The session is looked up first: the route button is set up only once Play services
        // were found.
        streamViewModel.castDelegate.setupCastSession()
        streamViewModel.castDelegate.setupCastButton(controls.root.findViewById<MediaRouteButton>(R.id.media_route_button)!!)

        // The number selects which action the shared click listener performs.
        binding.endNext.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.autoPlayNow.setOnClickListener(PlayerControlClickListener(this, 4))
        controls.nextText.setOnClickListener(PlayerControlClickListener(this, 5))
        controls.prevText.setOnClickListener(PlayerControlClickListener(this, 6))
        binding.lockScreenView.setOnClickListener(PlayerControlClickListener(this, 7))
        controls.animeSkipButton.setOnClickListener(PlayerControlClickListener(this, 8))
        binding.exoPlayerView.setControllerVisibilityListener(
            PlayerFragmentListener(this)
        )
        binding.lockScreenView.setOnLongClickListener(
            PlayerLongClickListener(this)
        )
        controls.lockButton.setOnClickListener(PlayerControlClickListener(this, 9))
        controls.enterPipModeButton.setOnClickListener(PlayerControlClickListener(this, 1))
        controls.backImage.setOnClickListener(PlayerControlClickListener(this, 2))

        // The two collectors run in the fragment's `lifecycleScope` and are cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { LifecycleCollectorLauncher(this@OnePlayerFragment)() }
        lifecycleScope.launch { LifecycleProgressLauncher(this@OnePlayerFragment)() }
    }

    fun setAutoPlayVisible(visible: Boolean) {
        val videoBinding = binding
        videoBinding.autoPlayScreen.isVisible = visible
        if (!visible) {
            // Hiding the screen returns early and starts no animator or auto-hide job.
            return
        }
        val autoPlayProgress = videoBinding.autoPlayProgress
        // Counts from 0 to the progress bar's max over 10 seconds; with a max of 100 the bar
        // advances about 10 per second.
        val animator = ValueAnimator.ofInt(0, autoPlayProgress.max)
        autoPlayAnimator = animator
        animator?.apply {
            duration = TimeUnit.SECONDS.toMillis(10)
            addUpdateListener { progress: ValueAnimator ->
                autoPlayProgress.progress =
                    progress.animatedValue as Int
            }
            addListener(HideControlsAnimatorListener(this, this@OnePlayerFragment))
            start()
        }
        localPlayerView.hideController()
        // The new auto-hide task is launched before the old one is cancelled, and it then takes
        // the old one's place in `autoPlayJob`.
        val job = lifecycleScope.launch(block = AutoHideControlsTask(this))
        autoPlayJob?.cancel()
        autoPlayJob = job
        videoBinding.autoPlayCancel.setOnClickListener(
            PlayerControlClickListener(this, 10)
        )
    }

    fun updateControls(loading: Boolean, showLoadingText: Boolean) {
        // While loading, play/pause is hidden and the loader shown; when loading ends, the
        // reverse.
        playerControlBinding.playPauseButton.isVisible = !loading
        binding.loaderState.root.isVisible = loading

        if (showLoadingText && !firstLoad) {
            // Starts at most one ticker: with `loading` and `showLoadingText` true, `firstLoad`
            // false and no running job, the ticker starts; a later call returns here until
            // `skipJob` is cleared.
            if (skipJob != null) return
            val job = lifecycleScope.launch(block = LoadingTextTicker(this))
            skipJob?.cancel()
            skipJob = job
        }
    }

    fun setLockVisible(locked: Boolean) {
        val videoBinding = binding
        videoBinding.lockUnlockBlock.isVisible = locked
        // The big lock view gets a click listener only while locked; passing null otherwise
        // removes it.
        videoBinding.lockBig.setOnClickListener(
            if (locked) {
                PlayerControlClickListener(this, 11)
            } else null
        )
    }
}
