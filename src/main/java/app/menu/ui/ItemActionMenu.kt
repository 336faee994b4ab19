/*
 * Draws the body of a content menu: a header with the title's poster, title and description, a
 * divider, then one clickable text row per action. The host's items list decides which rows appear
 * and in what order, and a repeated action draws a repeated row. Each row calls one of the passed
 * callbacks. The favorite row's text depends on whether the title is already a favorite, but the
 * same onChangeFavorite runs in both cases.
 */
package app.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.item.ItemAction
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.menu.model.ContentMenuItem
import app.menu.model.DefaultAction
import app.menu.model.DetailsAction
import app.menu.model.FavoriteAction
import app.menu.model.HistoryAction
import app.menu.model.ReportAction
import app.ui.theme.secondaryColor
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList

/**
 * The title the menu is for, then one row for each of its actions, in their order.
 */
@Composable
fun ItemActionMenu(
    accountMenuItem: ContentMenuItem,
    items: ImmutableList<ItemAction>,
    onBack: () -> Unit,
    onOpenDetail: () -> Unit,
    onChangeFavorite: () -> Unit,
    onRemoveFromHistory: () -> Unit,
    onOpenReport: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The poster is cropped into a fixed 60 by 85 dp frame with rounded corners, so
            // posters of any aspect ratio take the same space. The placeholder shows while the
            // image loads and again if it fails.
            AsyncImage(
                model = accountMenuItem.poster,
                contentDescription = null,
                modifier = Modifier.size(60.dp, 85.dp).clip(RoundedCornerShape(4.dp)),
                placeholder = painterResource(R.drawable.ic_content_placeholder),
                error = painterResource(R.drawable.ic_content_placeholder),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the poster and spacer, so
            // long text wraps within it instead of widening the row.
            Column(Modifier.weight(1f)) {
                // The title and description are both capped at two lines. Only the title ends in
                // an ellipsis; the description is simply cut off.
                Text(accountMenuItem.title, style = PellaviaTextStyle.CardTitle, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(
                    accountMenuItem.description,
                    Modifier.padding(top = 4.dp),
                    style = PellaviaTextStyle.CardDescription,
                    color = MaterialTheme.colors.secondaryColor,
                    maxLines = 2,
                )
            }
        }
        Divider()
        for (action in items) {
            // Each action is compared by equality with the singleton objects, so only those
            // objects match. Any other ItemAction falls through to else.
            when (action) {
                // If isFavorite is true, the row shows the remove text; if false, the add text.
                // The callback does not learn which text was shown.
                FavoriteAction -> ActionRow(
                    stringResource(
                        if (accountMenuItem.isFavorite) R.string.content_menu_remove_favorite
                        else R.string.content_menu_add_favorite
                    ),
                    onChangeFavorite,
                )
                HistoryAction -> ActionRow(stringResource(R.string.content_menu_remove_history), onRemoveFromHistory)
                DetailsAction -> ActionRow(stringResource(R.string.content_menu_open_detail), onOpenDetail)
                ReportAction -> ActionRow(stringResource(R.string.msg_report), onOpenReport)
                DefaultAction -> ActionRow(stringResource(R.string.content_menu_close), onBack)
                // PlayAction and any other action have no callback here and draw no row.
                else -> Unit
            }
        }
    }
}

/**
 * One full-width tappable line. clickable comes before padding in the chain, so the padded area
 * responds to taps too.
 */
@Composable
private fun ActionRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onBackground,
    )
}
