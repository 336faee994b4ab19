/*
 * Holds the arguments for an EpisodeCard call and replays them each time the object is invoked as
 * composable content.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.EpisodeCard

/**
 * Fields are forwarded by position, so the four strings and the two click lambdas must stay in
 * EpisodeCard's parameter order; swapping two of them would still compile.
 */
class ForwardingContentLambda(
    private val primaryText: String,
    private val secondaryText: String,
    private val actionLabel: String,
    private val hintText: String,
    private val elevation: Float,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EpisodeCard(primaryText, secondaryText, actionLabel, hintText, elevation, onClick, onLongClick, modifier)
    }
}
