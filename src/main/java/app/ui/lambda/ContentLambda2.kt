/*
 * Captures the arguments for a HistoryItemCard and renders that card whenever the object is
 * invoked as a composable function.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import `in`.AppUtils

class ContentLambda2(
    val composer: Modifier,
    val title: String,
    val subtitle: String,
    val poster: String,
    val flags: Int,
    val name: String,
    val scale: Float,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
) : @Composable () -> Unit {


    /**
     * Fields map to differently named parameters: subtitle becomes textLabel, poster becomes
     * logoUrl, flags becomes cornerRadius, name becomes focusKey and scale becomes size.
     */
    @Composable
    override fun invoke() =
        AppUtils.HistoryItemCard(
            modifier = composer,
            title = title,
            textLabel = subtitle,
            logoUrl = poster,
            cornerRadius = flags,
            focusKey = name,
            size = scale,
            onClick = onClick,
            onLongClick = onLongClick,
        )

}
