/*
 * Holds thirteen values fixed at construction and forwards them unchanged, in declaration order,
 * to PellaviaUiUtils.MovieCard when composed. Because every field is a private val, showing a
 * different title, description or favorite state requires constructing a new instance.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.pellavia.util.PellaviaUiUtils
import combinator.p_2
import g0.n0_2

/**
 * Captures the arguments for PellaviaUiUtils.MovieCard so that the call can be passed around as a
 * composable () -> Unit.
 */
class TitleRendererLambda(
    private val title: String,
    private val originalTitle: String,
    private val description: String,
    private val favorite: Boolean,
    private val viewModel: n0_2,
    private val onItemClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val playSound: p_2,
    private val posterUrl: Boolean,
    private val aspectRatio: Boolean,
    private val onFavoriteToggle: () -> Unit,
    private val console: () -> Unit,
    private val position: Int
) : @Composable () -> Unit {

    /**
     * Only callable inside composition. Three Strings, three Booleans and four () -> Unit
     * callbacks share types, so the compiler would not catch two of them swapped; the order must
     * match MovieCard's parameters.
     */
    @Composable
    override fun invoke() =
        PellaviaUiUtils.MovieCard(
            title,
            originalTitle,
            description,
            favorite,
            viewModel,
            onItemClick,
            onLongClick,
            playSound,
            posterUrl,
            aspectRatio,
            onFavoriteToggle,
            console,
            position
        )


}
