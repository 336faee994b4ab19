/*
 * Shows the detail screen for one content id taken from the navigation arguments. It requests the
 * details, renders them through an Epoxy controller in a RecyclerView, and loads a backdrop image
 * once per view. The view model's detailScreenModel LiveData drives the screen; a null value
 * switches to an error panel whose retry button requests the details again. List clicks come back
 * through the DetailClickListener overrides, which open a season or pritator selector, the player,
 * another detail page, a share chooser or a trailer, or toggle the favourite flag through the view
 * model.
 */
package app.pellavia.mobile.feat.detail.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentDetailV3RedisignBinding
import app.pellavia.mobile.feat.detail.model.SelectItemModel
import app.pellavia.mobile.feat.detail.ui.adapter.DetailClickListener
import app.pellavia.mobile.feat.detail.ui.adapter.EpoxyDetailController
import app.pellavia.mobile.feat.player.model.MediaContent
import app.pellavia.mobile.feat.player.model.toMediaContent
import app.pellavia.mobile.shared.model.navigation.mapToPritatorParcel
import app.pellavia.mobile.shared.model.navigation.mapToParcel
import app.pellavia.mobile.feat.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.pellavia.mobile.extension.addAnimation
import app.pellavia.mobile.extension.navigate
import coil.load
import app.catalog.model.VideoListItem as VideoItem
import app.pellavia.mobile.domain.content.detail.ContentDetailDTO as MovieDetail
import app.pellavia.mobile.domain.history.model.HistoryItemDTO as HistoryModel
import app.pellavia.mobile.feat.detail.ui.ContentDetailFragmentArgs as DetailFragmentArgs
import app.pellavia.mobile.feat.detail.ui.ContentDetailFragmentDirections.ActionContentDetailFragmentSelf
import app.pellavia.mobile.feat.detail.ui.ContentDetailFragmentDirections.ActionContentDetailFragmentToOnePlayerFragment as PlayerDirection
import app.pellavia.mobile.feat.detail.ui.ContentDetailFragmentDirections.ActionContentDetailFragmentToVideoItemSelect as SelectDirection
import app.pellavia.mobile.feat.detail.viewmodel.ContentDetailViewModel as DetailViewModel
import dev.chrisbanes.insetter.applyInsetter
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.SelectType
import util.ShareHelper
import java.util.regex.Pattern

/**
 * Acts as its own click callback, so the Epoxy list reports every user action to the overrides
 * below.
 */
class ContentDetailFragment :
    BaseFragment(R.layout.fragment_detail_v3_redisign),
    DetailClickListener {

    private val viewModel: DetailViewModel by viewModel()
    /**
     * The id argument is converted to a string for every request and every navigation target.
     */
    private val navArgs by navArgs<DetailFragmentArgs>()
    private val binding by viewBinding(FragmentDetailV3RedisignBinding::bind)
    /**
     * Built on first access with requireContext(), so it must not be read before the fragment is
     * attached; onViewCreated is the first place that reads it here.
     */
    val epoxyController by lazy {
        EpoxyDetailController(callback = this, context = requireContext())
    }

    /**
     * Keeps the backdrop from loading more than once per view; onViewCreated resets it because a
     * recreated view starts with an empty ImageView.
     */
    private var backdropLoaded = false
    /**
     * Lives on the fragment rather than the view, so it survives view destruction and lets a
     * recreated view show the backdrop before new data arrives.
     */
    var posterUrl: String? = null

    /**
     * Three routes: a series with pritators and no inverted order opens the season selector; a
     * series with inverted order, or a film with pritators, opens the pritator selector; anything
     * without pritators goes straight to the player.
     */
    override fun watchClick(model: MovieDetail) {
        // Series without an inverted pritator order start with season selection
        if (model.isSerial && model.hasDubbers && !model.isInvertedPritator) {
            // No pritator has been chosen yet, so its id and name are null; a missing playlist
            // gives an empty id and empty dubber and season lists.
            navigate(
                SelectDirection(
                    select = SelectItemModel(
                        title = model.title.title,
                        selectType = SelectType.SEASON,
                        playlistId = model.playlist?.id ?: "",
                        poster = model.posters.big,
                        isMovie = !model.isSerial,
                        contentId = navArgs.id.toString(),
                        pritatorId = null,
                        pritatorName = null,
                        seasonId = model.history?.season,
                        isAnime = false,
                        episodeId = model.history?.episode,
                        isInvertPritator = model.isInvertedPritator,
                        isDirectorsCut = false,
                        dubbers = model.playlist?.dubbers?.map { item ->
                            item.mapToPritatorParcel()
                        } ?: emptyList(),
                        seasons = model.playlist?.seasons?.map { item ->
                            item.mapToParcel()
                        } ?: emptyList()
                    )
                ),
                NavOptions.Builder().addAnimation().build()
            )
            // Without this return, a series would also fall through to the pritator selector below.
            return
        }

        // Playable films and playable series with an inverted pritator order pick a pritator first.
        // Non-playable content opens the player directly, with empty season and episode ids when
        // none are set.
        if (model.hasDubbers) {
            openPritatorSelector(model)
        } else {
            // Playback starts at position 0, the pritator name is empty, and the pritator id falls
            // back to defaultPritatorId or an empty string.
            navigate(
                PlayerDirection(
                    MediaContent(
                        id = navArgs.id.toString(),
                        title = model.title.title,
                        mediaArt = model.posters.big,
                        playlistId = model.playlist?.id ?: "",
                        pritatorId = model.defaultPritatorId ?: "",
                        pritatorName = "",
                        seasonId = model.history?.season ?: "",
                        episodeId = model.history?.episode ?: "",
                        currentPosition = 0L,
                        isAnime = false
                    )
                ),
                NavOptions.Builder().addAnimation().build()
            )
        }
    }

    /**
     * Builds the same selection model as the season branch of watchClick; only selectType differs.
     */
    private fun openPritatorSelector(model: MovieDetail) {
        navigate(
            SelectDirection(
                select = SelectItemModel(
                    title = model.title.title,
                    selectType = SelectType.PRITATOR,
                    playlistId = model.playlist?.id ?: "",
                    poster = model.posters.big,
                    isMovie = !model.isSerial,
                    contentId = navArgs.id.toString(),
                    pritatorId = null,
                    pritatorName = null,
                    seasonId = model.history?.season,
                    isAnime = false,
                    episodeId = model.history?.episode,
                    isInvertPritator = model.isInvertedPritator,
                    isDirectorsCut = false,
                    dubbers = model.playlist?.dubbers?.map { item ->
                        item.mapToPritatorParcel()
                    } ?: emptyList(),
                    seasons = model.playlist?.seasons?.map { item ->
                        item.mapToParcel()
                    } ?: emptyList()
                )
            ),
            NavOptions.Builder().addAnimation().build()
        )
    }

    /**
     * The order matters: reset the backdrop flag, observe, set up insets and the list, hide the
     * keyboard, reuse any cached poster, then request the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backdropLoaded = false
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed, even while
        // the fragment stays on the back stack.
        viewModel.detailScreenModel.observe(viewLifecycleOwner) { model ->
            // A null model means the details could not be loaded.
            if (model == null) {
                showError(true)
            } else {
                // A successful result hides the spinner and stores the poster URL before loading
                // it, so a later view can reuse it; setData hands the whole model to the
                // controller.
                binding.progressCircular.isVisible = false
                posterUrl = model.posters.big
                loadPoster(model.posters.big)
                epoxyController.setData(model)
            }
        }

        // Pushes the back button below the status bar with a margin.
        binding.backButton.applyInsetter { type(statusBars = true) { margin() } }

        // Bottom padding keeps the last list item clear of the navigation bar.
        binding.recyclerView.applyInsetter { type(navigationBars = true) { padding() } }

        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = epoxyController.adapter

        val keyboard = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // Closes the soft keyboard, if one is shown, for this view's window.
        keyboard.hideSoftInputFromWindow(view.windowToken, 0)

        // Load the backdrop if its URL is already known
        posterUrl?.let { loadPoster(it) }

        // Runs on every view creation, including a return from the back stack, so the details are
        // requested again each time.
        viewModel.getContentDetailById(navArgs.id.toString())
    }

    /**
     * Resumes from a history entry by converting it straight to player content, with no selector
     * in between.
     */
    override fun continueWatchClick(model: HistoryModel) {
        navigate(
            PlayerDirection(
                model.toMediaContent()
            ),
            NavOptions.Builder().addAnimation().build()
        )
    }

    /**
     * Pushes another instance of this screen for the tapped item, passing its id and poster; going
     * back returns to the current item.
     */
    override fun contentClick(model: VideoItem) {
        val episodeId = model.id

        navigate(
            ActionContentDetailFragmentSelf(
                itemId = episodeId,
                poster = model.poster
            ),
            NavOptions.Builder().addAnimation().build()
        )
    }

    /**
     * The link uses the navigation id rather than a field of the model. The share is skipped when
     * the fragment has no context.
     */
    override fun shareClick(model: MovieDetail) {
        val url = "https://media-app.example/w/${navArgs.id}"
        val shareMessage = getString(R.string.share_body_text, model.title.title, url)
        val subject = getString(R.string.share_subject_text)
        val chooserTitle = getString(R.string.share_via_text)

        context?.let { ctx ->
            ShareHelper.share(
                context = ctx,
                text = shareMessage,
                subject = subject,
                chooserTitle = chooserTitle
            )
        }
    }

    /**
     * Sends the opposite of the current flag; for example, a model with isFavorite true requests
     * isFavorite false.
     */
    override fun favoriteClick(model: MovieDetail) {
        viewModel.addToFavorite(
            isFavorite = !model.isFavorite,
            id = navArgs.id.toString(),
            model = model
        )
    }

    /**
     * Tries a YouTube app through the vnd.youtube scheme with the extracted id; if no activity
     * handles that, it opens the raw trailer URL instead.
     */
    override fun watchTrailer(model: MovieDetail) {
        val context = requireContext()
        val trailerUrl = model.trailerUrl ?: ""
        val matcher = YOUTUBE_ID_REGEX.matcher(trailerUrl)
        // find() searches anywhere in the URL, and group 1 holds the 11-character video id.
        val youtubeVideoId = if (matcher.find()) matcher.group(1) else null

        val youtubeIntent = Intent(Intent.ACTION_VIEW, "vnd.youtube:$youtubeVideoId".toUri())
        val browserIntent = Intent(Intent.ACTION_VIEW, trailerUrl.toUri())

        try {
            context.startActivity(youtubeIntent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(browserIntent)
        }
    }

    /**
     * true hides the spinner and shows the error panel, and false does the opposite; the retry
     * listener is set again on each call.
     */
    fun showError(isError: Boolean) {
        binding.apply {
            progressCircular.isVisible = !isError

            error.root.isVisible = isError

            // Retry hides the panel and shows the spinner before requesting the details, so the
            // observer later replaces the spinner with content or the error again.
            error.retryButton.setOnClickListener {
                showError(false)
                viewModel.getContentDetailById(navArgs.id.toString())
            }
        }
    }

    fun loadPoster(url: String) {
        // After the first call, later calls do nothing, even with a different URL, until
        // onViewCreated clears the flag.
        if (backdropLoaded) return
        backdropLoaded = true
        val target = binding.posterImage
        // Coil loads the image asynchronously and crossfades it in.
        target.load(url) { crossfade(true) }
    }

    companion object {
        /**
         * Accepts youtube.com and youtube-nocookie.com links with a v= query parameter or a v, e
         * or embed path segment, and youtu.be short links; the capture group takes 11 letters,
         * digits, underscores or hyphens.
         */
        private val YOUTUBE_ID_REGEX = Pattern.compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:[^/\\n\\s]+/\\S+/|(?:v|e(?:mbed)?" +
                ")/|\\S*?[?&]v=)|youtu\\.be/)([a-zA-Z0-9_-]{11})"
        )
    }
}
