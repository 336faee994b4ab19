package app.pellavia.mobile.feat.player.ui

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.brightness.BrightnessReactor
import app.text.PhraseHolder
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ExoPlayerCustomControlsBinding
import app.pellavia.mobile.databinding.FragmentVideoPlayerBinding
import app.pellavia.mobile.feat.player.model.MediaContent
import app.pellavia.mobile.media.widget.HdmPlayerView
import app.player.PlayerController
import app.player.PlayerListener
import player.listeners.AutoHideControlsTask
import app.playerui.AutoPlayCountdown
import player.listeners.LifecycleCollectorLauncher
import player.listeners.LifecycleProgressLauncher
import player.listeners.LoadingTextTicker
import player.listeners.PlayerControlClickListener
import player.listeners.PlayerFragmentArgs
import player.listeners.PlayerFragmentListener
import player.listeners.PlayerKeyListener
import player.listeners.PlayerLongClickListener
import player.listeners.PlayerStateHolder
import player.listeners.PlayerViewFactory
import player.listeners.ViewBindingFunction
import app.playlist.PlaylistState
import app.scopes.CoroutineScopes
import app.playback.MediaLoadLambda
import app.playback.OnStopLambda
import app.playback.PlayNextLambda
import app.playback.StreamViewModel
import app.subtitle.SubtitleCallback
import app.sync.FragmentProvider
import app.sync.ViewModelLazyProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnePlayerFragment : Fragment(0), PlayerListener {

    var playbackSubtitleEnabled = false
    var mainJob: Job? = null
    var autoPlayJob: Job? = null
    var skipJob: Job? = null
    var mediaContent: MediaContent? = null
    lateinit var localPlayerView: HdmPlayerView
    lateinit var playerManager: PlayerController
    var autoPlayAnimator: ValueAnimator? = null
    var nextEnabled = false

    val args: PlayerFragmentArgs by e7.h_2(PlayerFragmentArgs::class, FragmentProvider(this, 2))

    val viewModel: StreamViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyProvider(this, FragmentProvider(this, 3), 2)
    )

    val controller by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyProvider(this, FragmentProvider(this, 1), 1)
    )

    val binding: FragmentVideoPlayerBinding by ja.a.G2(this, ViewBindingFunction(0))
    val playerControlBinding: ExoPlayerCustomControlsBinding by ja.a.G2(this, ViewBindingFunction(1))

    var firstLoad = true
    var skipAvailable = true

    /**
     * The season/episode line shows only when seasonNumber is set. A missing episodeNumber falls
     * back to 0, so season "2" with no episode is formatted with 2 and 0.
     */
    fun bindMediaContent(content: MediaContent) {
        val controls = playerControlBinding
        controls.title.text = content.title
        val episodeSubtitle = controls.episodeSubtitle
        val seasonNumber = content.seasonNumber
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
        // Once content is bound, the video surface is shown and the controller may show itself
        // again.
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
        playerControlBinding.animeSkip.isVisible = content.isAnime
        // The subtitle button shows when the playlist allows subtitles and they are enabled, or
        // whenever any subtitle list is present.
        playerControlBinding.playbackSubtitle.isVisible =
            (state.allowedSubs && playbackSubtitleEnabled) || subtitles.isNotEmpty()
        state.prevEpisode?.let {
            playerControlBinding.prev.isVisible = true
            playerControlBinding.prev.text = getString(
                R.string.serial_next_season_episode,
                it.seasonNumber,
                it.episodeNumber
            )
        } ?: run { playerControlBinding.prev.isVisible = false }
        state.nextEpisode?.let {
            playerControlBinding.next.isVisible = true
            val text = getString(
                R.string.serial_next_season_episode,
                it.seasonNumber,
                it.episodeNumber
            )
            // The overlay text puts the title in front, for example "<title> <season/episode
            // text>". The control and end-screen buttons get the bare text.
            binding.nextEpisodeText.text = "${content.title} $text"
            playerControlBinding.next.text = text
            binding.endNext.text = text
        } ?: run {
            // With no next episode, nextEnabled is cleared and both next controls are hidden.
            // Nothing here sets it back to true.
            nextEnabled = false
            playerControlBinding.next.isVisible = false
            videoBinding.endNext.isVisible = false
        }
    }

    fun setScreenLocked(locked: Boolean) {
        // The lock overlay's visibility always follows the locked flag.
        binding.lockScreenView.isVisible = locked
        if (locked) {
            localPlayerView.b()
        } else {
            localPlayerView.g(localPlayerView.f())
        }
    }

    fun playNext() {
        val streamViewModel = viewModel
        // The previous load is cancelled before a new one is stored, so only the newest loadJob
        // stays referenced and running.
        streamViewModel.loadJob?.cancel()
        streamViewModel.loadJob = CoroutineScopes.viewModelScope(streamViewModel)
            .launch(block = PlayNextLambda(streamViewModel, null))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The queue is reset to an empty state with index -1, and the player is detached from the
        // view before super tears the view down.
        val manager = playerManager
        manager.currentItemIndex = -1
        manager.mediaQueue.clear()
        manager.playerView.setPlayer(null)
        val castPlayer = manager.castPlayer
        // A cast player is released and nulled here, so a later view starts with none.
        if (castPlayer != null) {
            manager.localPlayer.m1()
            castPlayer.f()
            manager.castPlayer = null
        }
        super.onDestroyView()
    }

    override fun onStop() {
        // playerManager is assigned only in onViewCreated. Without this guard, a stop before the
        // view was created would throw UninitializedPropertyAccessException.
        if (this::playerManager.isInitialized) {
            val streamViewModel = viewModel
            // This runs in the view model's playbackScope rather than this fragment's
            // lifecycleScope, so stopping the fragment does not cancel it.
            streamViewModel.playbackScope.launch(block = OnStopLambda(streamViewModel, null))
            val currentPlayer = playerManager.currentPlayer
            // Only the local player is touched here. A cast player is left as is.
            if (currentPlayer == playerManager.localPlayer && currentPlayer != null) {
                currentPlayer.U(false)
            }
        }
        skipJob?.cancel()
        // updateControls returns early while skipJob is non-null, so clearing it lets a new
        // loading ticker start after a restart.
        skipJob = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateControls shows loading text only after this point.
        firstLoad = false

        val inAnim =
            AnimationUtils.loadAnimation(
                binding.root.context,
                android.R.anim.slide_in_left
            )
        binding.overlayBinding.switcher.inAnimation = inAnim

        val outAnim =
            AnimationUtils.loadAnimation(
                binding.root.context,
                android.R.anim.slide_out_right
            )
        binding.overlayBinding.switcher.outAnimation = outAnim

        binding.overlayBinding.switcher.setFactory(
            PlayerViewFactory(this)
        )

        // random() throws NoSuchElementException on an empty list, so phrases must not be empty.
        val randomPhrase = PhraseHolder.phrases.random() + "…"

        binding.overlayBinding.switcher.setText(randomPhrase)

        val content = args.mediaContent
        val streamViewModel = viewModel
        // This load is not stored in loadJob, so playNext does not cancel it.
        CoroutineScopes.viewModelScope(streamViewModel)
            .launch(block = MediaLoadLambda(streamViewModel, false, content, null))

        val videoBinding = binding
        val layoutMediaSource = videoBinding.youTubeOverlay

        layoutMediaSource.listener = PlayerStateHolder(videoBinding)

        localPlayerView = videoBinding.exoPlayerView

        val mediaRouteButton = playerControlBinding.mediaRouteButton

        mediaRouteButton.isVisible = false

        // Created after localPlayerView is assigned, because the controller receives that view.
        playerManager = PlayerController(requireContext(), localPlayerView, this)

        localPlayerView.setOnKeyListener(PlayerKeyListener(this))
        val playerWithABrightnessReactor = binding.exoPlayerView
        // The fragment must be attached to an activity here, or the !! throws.
        playerWithABrightnessReactor.setBrightnessReactor(
            BrightnessReactor(activity?.window!!)
        )

        val controls = playerControlBinding
        controls.apply {
            // Picture-in-picture arrived with Android 8.0 (API 26), so the button is hidden below
            // it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                enterPipMode.isVisible = false
            }
            exoPosition.isVisible = true
        }

        // The number selects which action the shared click listener performs.
        binding.endNext.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.skipBlock.skipButton.setOnClickListener(PlayerControlClickListener(this, 3))
        binding.backButton.setOnClickListener(PlayerControlClickListener(this, 4))
        controls.next.setOnClickListener(PlayerControlClickListener(this, 5))
        controls.prev.setOnClickListener(PlayerControlClickListener(this, 6))
        binding.lockScreenView.setOnClickListener(PlayerControlClickListener(this, 7))
        controls.animeSkip.setOnClickListener(PlayerControlClickListener(this, 8))
        binding.exoPlayerView.setControllerVisibilityListener(
            PlayerFragmentListener(this)
        )
        binding.lockScreenView.setOnLongClickListener(
            PlayerLongClickListener(this)
        )
        controls.settingsButton.setOnClickListener(PlayerControlClickListener(this, 9))
        controls.playbackSubtitle.callback = SubtitleCallback(13, controls, this)
        controls.enterPipMode.setOnClickListener(PlayerControlClickListener(this, 1))
        controls.translationButton.setOnClickListener(PlayerControlClickListener(this, 2))

        // Both collectors run in the fragment's lifecycle scope and end with it.
        CoroutineScopes.lifecycleScope(this).launch(block = LifecycleCollectorLauncher(this, null))
        CoroutineScopes.lifecycleScope(this).launch(block = LifecycleProgressLauncher(this, null))
    }

    fun setAutoPlayVisible(visible: Boolean) {
        val videoBinding = binding
        videoBinding.autoPlayScreen.isVisible = visible
        // Hiding only changes visibility. The animator and countdown are left untouched.
        if (!visible) {
            return
        }
        val autoPlayProgress = videoBinding.autoPlayProgress
        // Progress runs from 0 to the bar's max over 10 s. With max 100, it advances about 10 per
        // second.
        val animator = ValueAnimator.ofInt(0, autoPlayProgress.max)
        autoPlayAnimator = animator
        animator?.apply {
            duration = TimeUnit.SECONDS.toMillis(10)
            addUpdateListener { progress: ValueAnimator ->
                autoPlayProgress.progress =
                    progress.animatedValue as Int
            }
            addListener(AutoHideControlsTask(this, this@OnePlayerFragment))
            start()
        }
        localPlayerView.b()
        val job = CoroutineScopes.lifecycleScope(this).launch(block = AutoPlayCountdown(this, null))
        // The new countdown is started before the old one is cancelled, so only one stays
        // referenced in autoPlayJob.
        autoPlayJob?.cancel()
        autoPlayJob = job
        videoBinding.autoPlayCancel.setOnClickListener(
            PlayerControlClickListener(this, 10)
        )
    }

    fun updateControls(loading: Boolean, showLoadingText: Boolean) {
        playerControlBinding.exoPlayPause.isVisible = !loading
        binding.overlayBinding.root.isVisible = loading

        if (showLoadingText && !firstLoad) {
            // At most one loading-text ticker runs at a time.
            if (skipJob != null) return
            val job = CoroutineScopes.lifecycleScope(this).launch(block = LoadingTextTicker(this, null))
            skipJob?.cancel()
            skipJob = job
        }
    }

    fun setLockVisible(locked: Boolean) {
        val videoBinding = binding
        videoBinding.lockUnlockBlock.isVisible = locked
        // The lock button gets a listener only while visible. Hiding it clears the listener.
        videoBinding.lockButton.setOnClickListener(
            if (locked) {
                PlayerControlClickListener(this, 11)
            } else null
        )
    }
}
