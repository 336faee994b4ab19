package app.pellavia.mobile.feat.detail.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.i1_2
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentDetailV3RedisignBinding
import app.pellavia.mobile.feat.detail.model.SelectItemModel
import app.pellavia.mobile.feat.detail.ui.adapter.EpoxyDetailController
import app.pellavia.mobile.feat.player.model.MediaContent
import app.pellavia.mobile.shared.model.navigation.mapToPritatorParcel
import app.pellavia.mobile.shared.model.navigation.mapToParcel
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.DetailCallback
import com.bumptech.glide.Glide
import detail.BackButtonInsets
import detail.BackClickListener
import detail.DetailFragmentArgs
import detail.DetailStateHandler
import detail.EpisodeDirection
import detail.ErrorRetryListener
import detail.PlayerDirection
import detail.RecyclerInsets
import detail.SelectDirection
import detail.StateObserver
import dh.e_2
import history.HistoryModel
import mapper.MediaContentMapper
import movie.MovieDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import select.SelectType
import ug.l_2
import util.NavOptionsDefaults
import util.NavigationHelper
import util.ShareHelper
import video.VideoItem
import viewmodel.DetailViewModel
import java.util.regex.Pattern

class ContentDetailFragment :
    BaseFragment(R.layout.fragment_detail_v3_redisign),
    DetailCallback {

    private val viewModel: DetailViewModel by viewModel()
    private val navArgs by navArgs<DetailFragmentArgs>()
    private val binding by viewBinding(FragmentDetailV3RedisignBinding::bind)
    /**
     * This is lazy because requireContext() throws before the fragment is attached. The single
     * controller outlives view recreation, and its adapter is reattached to each new RecyclerView.
     */
    val epoxyController by lazy {
        EpoxyDetailController(callback = this, context = requireContext())
    }

    private var backdropLoaded = false
    var posterUrl: String? = null

    override fun onPlayRequested(model: MovieDetail) {
        // Series without an inverted pritator order start with season selection
        if (model.isSeries && model.isPlayable && !model.isInvertPritator) {
            NavigationHelper.navigate(
                this,
                SelectDirection(
                    select = SelectItemModel(
                        title = model.title.title,
                        type = SelectType.SELECT_SEASONS,
                        poster = model.videoInfo?.poster ?: "",
                        name = model.details.name,
                        isFilm = !model.isSeries,
                        id = navArgs.id.toString(),
                        seasonId = model.seasonId,
                        episodeId = model.episodeId,
                        isKpId = model.isAnime,
                        invertPritator = model.isInvertPritator,
                        dubbers = model.videoInfo?.dubbers?.map { item ->
                            item.mapToPritatorParcel()
                        } ?: emptyList(),
                        seasons = model.videoInfo?.seasons?.map { item ->
                            item.mapToParcel()
                        } ?: emptyList()
                    )
                ),
                NavOptions.Builder().apply { NavOptionsDefaults.configure(this) }.build()
            )
            // Without this return, a series would also fall through to the pritator selector below.
            return
        }

        // Playable films and playable series with an inverted pritator order pick a pritator first.
        // Non-playable content opens the player directly, with empty season and episode ids when
        // none are set.
        if (model.isPlayable) {
            openPritatorSelector(model)
        } else {
            NavigationHelper.navigate(
                this,
                PlayerDirection(
                    MediaContent(
                        id = navArgs.id.toString(),
                        name = model.title.title,
                        pritatorName = model.details.pritatorName,
                        poster = model.videoInfo?.poster ?: "",
                        seasonId = model.seasonId ?: "",
                        episodeId = model.episodeId ?: "",
                        isKpId = model.isAnime
                    )
                ),
                NavOptions.Builder().apply { NavOptionsDefaults.configure(this) }.build()
            )
        }
    }

    private fun openPritatorSelector(model: MovieDetail) {
        NavigationHelper.navigate(
            this,
            SelectDirection(
                select = SelectItemModel(
                    title = model.title.title,
                    type = SelectType.SELECT_DUBBERS,
                    poster = model.videoInfo?.poster ?: "",
                    name = model.details.name,
                    isFilm = !model.isSeries,
                    id = navArgs.id.toString(),
                    seasonId = model.seasonId,
                    episodeId = model.episodeId,
                    isKpId = model.isAnime,
                    invertPritator = model.isInvertPritator,
                    dubbers = model.videoInfo?.dubbers?.map { item ->
                        item.mapToPritatorParcel()
                    } ?: emptyList(),
                    seasons = model.videoInfo?.seasons?.map { item ->
                        item.mapToParcel()
                    } ?: emptyList()
                )
            ),
            NavOptions.Builder().apply { NavOptionsDefaults.configure(this) }.build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is reset here because a recreated view has a fresh backdrop ImageView that must
        // be loaded again. posterUrl lives on the fragment and survives view recreation.
        backdropLoaded = false
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handler never touches a stale binding.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            StateObserver(DetailStateHandler(this))
        )

        i1_2.h(binding.backButton, BackButtonInsets)

        i1_2.h(binding.recyclerView, RecyclerInsets)

        binding.backButton.setOnClickListener(BackClickListener(this, 0))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = epoxyController.adapter

        val keyboard = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // Closes any soft keyboard still open for this window when the screen appears.
        keyboard.hideSoftInputFromWindow(view.windowToken, 0)

        // Load the backdrop if its URL is already known
        posterUrl?.let { loadPoster(it) }

        // This runs on every view creation, including a return from the back stack, so details are
        // fetched again each time.
        viewModel.loadDetails(navArgs.id.toString())
    }

    override fun playContent(model: HistoryModel) {
        NavigationHelper.navigate(
            this,
            PlayerDirection(
                MediaContentMapper.map(model)
            ),
            NavOptions.Builder().apply { NavOptionsDefaults.configure(this) }.build()
        )
    }

    override fun openEpisode(model: VideoItem) {
        val episodeId = model.id

        NavigationHelper.navigate(
            this,
            EpisodeDirection(
                episodeId = episodeId,
                seasonId = model.episodeNumber
            ),
            NavOptions.Builder().apply { NavOptionsDefaults.configure(this) }.build()
        )
    }

    override fun shareTitle(model: MovieDetail) {
        val url = "https://media-app.example/w/${navArgs.id}"
        val shareMessage = getString(R.string.share_body_text, model.title.title, url)
        val subject = getString(R.string.share_subject_text)
        val chooserTitle = getString(R.string.share_via_text)

        // If the fragment is detached, the share is skipped silently rather than throwing.
        context?.let { ctx ->
            ShareHelper.share(
                context = ctx,
                text = shareMessage,
                subject = subject,
                chooserTitle = chooserTitle
            )
        }
    }

    override fun toggleFavorite(model: MovieDetail) {
        viewModel.setFavorite(
            favorite = !model.isFavorite,
            id = navArgs.id.toString(),
            model = model
        )
    }

    override fun openTrailer(model: MovieDetail) {
        val context = requireContext()
        // A missing trailer URL becomes an empty string, so the matcher finds nothing and
        // youtubeVideoId stays null.
        val trailerUrl = model.trailerUrl ?: ""
        val matcher = YOUTUBE_ID_REGEX.matcher(trailerUrl)
        val youtubeVideoId = if (matcher.find()) matcher.group(1) else null

        // The YouTube app is tried first. If no installed activity handles the vnd.youtube URI,
        // the raw trailer URL is opened in whatever handles it, usually a browser.
        val youtubeIntent = Intent(Intent.ACTION_VIEW, "vnd.youtube:$youtubeVideoId".toUri())
        val browserIntent = Intent(Intent.ACTION_VIEW, trailerUrl.toUri())

        try {
            context.startActivity(youtubeIntent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(browserIntent)
        }
    }

    fun showError(isError: Boolean) {
        binding.apply {
            // The progress indicator is shown whenever the error view is hidden.
            progressCircular.isVisible = !isError

            error.root.isVisible = isError

            error.retryButton.setOnClickListener(
                ErrorRetryListener(this@ContentDetailFragment, 0)
            )
        }
    }

    fun loadPoster(url: String) {
        // The backdrop is loaded at most once per view. Repeated state updates that pass the same
        // poster URL do not restart the image load.
        if (backdropLoaded) return
        backdropLoaded = true
        val target = binding.backdrop
        Glide.with(requireContext())
            .load(url)
            .Q(e_2.b())
            .f(l_2.d)
            .into(target)
    }

    companion object {
        private val YOUTUBE_ID_REGEX = Pattern.compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:[^/\\n\\s]+/\\S+/|(?:v|e(?:mbed)?" +
                ")/|\\S*?[?&]v=)|youtu\\.be/)([a-zA-Z0-9_-]{11})"
        )
    }
}
