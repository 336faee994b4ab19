package app.pellavia.mobile.feat.detail.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.FragmentVideoItemSelectBinding
import app.pellavia.mobile.feat.detail.ui.adapter.EpoxySelectController
import app.pellavia.mobile.feat.detail.ui.adapter.SelectContentItemCallback
import app.pellavia.mobile.shared.model.navigation.PritatorParcel
import app.pellavia.mobile.shared.model.navigation.SeasonParcel

import app.pellavia.mobile.feat.base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.pellavia.mobile.feat.detail.model.toMediaContent as toPlayerItem

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

import app.pellavia.mobile.extension.addAnimation as applyDefaultAnimations
import app.pellavia.mobile.extension.navigate as navigateSafety

import org.koin.androidx.viewmodel.ext.android.viewModel

import dev.chrisbanes.insetter.applyInsetter

import app.pellavia.mobile.feat.detail.model.ContentSelectModel
import app.pellavia.mobile.feat.detail.model.SelectScreenState
import selection.SelectType

import app.pellavia.mobile.feat.detail.ui.ContentItemSelectFragmentDirections.ActionVideoItemSelectSelf as ToContentItemSelect
import app.pellavia.mobile.feat.detail.ui.ContentItemSelectFragmentDirections.ActionVideoItemSelectToOnePlayerFragment as ToPlayer

import app.pellavia.mobile.feat.detail.viewmodel.SelectViewModel

class ContentItemSelectFragment :
    BaseFragment(R.layout.fragment_video_item_select),
    SelectContentItemCallback {

    private val args: ContentItemSelectFragmentArgs by navArgs()
    private val viewModel: SelectViewModel by viewModel()

    private val binding: FragmentVideoItemSelectBinding by viewBinding { fragment: Fragment ->
        FragmentVideoItemSelectBinding.bind(fragment.requireView())
    }
    private val controller: EpoxySelectController by lazy { EpoxySelectController(this) }

    private var controllerModel: ContentSelectModel? = null

    override fun episodeItemClick(seasonId: String, episodeId: String) {
        // With an inverted order the pritator is already chosen, so picking an episode completes the
        // selection and opens the player; otherwise the next screen asks for a pritator for that
        // episode.
        val destination: NavDirections = if (args.item.isInvertPritator) {
            ToPlayer(
                media = args.item.toPlayerItem().copy(
                    seasonId = seasonId,
                    episodeId = episodeId
                )
            )
        } else {
            // If the season or episode id is not found, the next screen gets an empty pritator list
            // rather than null.
            val dubbers = args.item.seasons.firstOrNull { season ->
                season.id == seasonId
            }?.episodes?.firstOrNull { episode ->
                episode.id == episodeId
            }?.dubbers.orEmpty()

            // The chosen episode id is carried forward as contentId, next to its seasonId.
            ToContentItemSelect(
                select = args.item.copy(
                    selectType = SelectType.PRITATOR,
                    dubbers = dubbers,
                    seasonId = seasonId,
                    contentId = episodeId
                )
            )
        }

        val options = NavOptions.Builder()
        options.applyDefaultAnimations()
        navigateSafety(destination, options.build())
    }

    override fun pritatorItemClick(pritator: PritatorParcel) {
        // The movie check comes first, so a movie goes straight to the player whatever
        // isInvertPritator says.
        val destination: NavDirections = if (args.item.isMovie) {
            ToPlayer(
                media = args.item.toPlayerItem().copy(
                    pritatorId = pritator.id,
                    pritatorName = pritator.name
                )
            )
        } else if (args.item.isInvertPritator) {
            // An inverted order picks the pritator before the season, so the next screen lists
            // seasons and keeps the pritator and its director's cut flag.
            ToContentItemSelect(
                select = args.item.copy(
                    selectType = SelectType.SEASON,
                    pritatorId = pritator.id,
                    pritatorName = pritator.name,
                    isDirectorsCut = pritator.isDirectorsCut
                )
            )
        } else {
            ToPlayer(
                media = args.item.toPlayerItem().copy(
                    pritatorId = pritator.id,
                    pritatorName = pritator.name
                )
            )
        }

        val options = NavOptions.Builder()
        options.applyDefaultAnimations()
        navigateSafety(destination, options.build())
    }

    override fun seasonItemClick(seasonId: String, seasons: List<SeasonParcel>) {
        // The passed seasons list replaces args.item.seasons for the episode screen.
        val destination = ToContentItemSelect(
            select = args.item.copy(
                selectType = SelectType.SERIES,
                seasons = seasons,
                seasonId = seasonId
            )
        )

        val options = NavOptions.Builder()
        options.applyDefaultAnimations()
        navigateSafety(destination, options.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.selectHeaderTitle.applyInsetter {
            type(statusBars = true) { padding() }
        }
        binding.recyclerView.applyInsetter {
            type(navigationBars = true) { padding() }
        }

        // This when is exhaustive, so a new SelectType also needs a branch in the model mapping
        // below.
        binding.header.selectHeaderTitle.setText(
            getString(
                when (args.item.selectType) {
                    SelectType.PRITATOR -> R.string.select_dubbers_title
                    SelectType.SEASON -> R.string.select_season_title
                    SelectType.SERIES -> R.string.select_series_title
                }
            )
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            setController(controller)
            VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this))
        }

        controller.setData(SelectScreenState.Loading)

        // In every branch seasonId is the season id taken from the arguments.
        controllerModel = when (args.item.selectType) {
            SelectType.PRITATOR -> {
                ContentSelectModel(
                    selectListType = args.item.selectType,
                    dubbers = args.item.dubbers,
                    season = args.item.seasons,
                    seasonId = args.item.seasonId
                )
            }
            SelectType.SEASON,
            SelectType.SERIES -> {
                val pritatorId = args.item.pritatorId
                ContentSelectModel(
                    selectListType = args.item.selectType,
                    dubbers = args.item.dubbers,
                    // with an inverted pritator choice only seasons voiced by the chosen pritator are offered
                    season = if (args.item.isInvertPritator) {
                        // A season is kept only if at least one of its episodes has the chosen
                        // pritator, so seasons without that voice-over are hidden.
                        args.item.seasons.filter { season ->
                            season.episodes.any { episode ->
                                episode.dubbers.any { pritator -> pritator.id == pritatorId }
                            }
                        }
                    } else {
                        args.item.seasons
                    },
                    seasonId = args.item.seasonId
                )
            }
        }

        // The model replaces the loading state no sooner than 400 ms after the view is created.
        lifecycleScope.launch {
            delay(400)
            controllerModel?.let { controller.setData(SelectScreenState.ItemLoaded(it)) }
        }

        // Loaded and loading states from the view model replace whatever the controller is
        // showing, including the model set above.
        viewModel.selectState.observe(viewLifecycleOwner) { data ->
            when (data) {
                is SelectScreenState.ItemLoaded -> controller.setData(data)
                is SelectScreenState.Loading -> controller.setData(data)
                // A null state leaves the current list untouched.
                null -> Unit
            }
        }
    }
}
