/*
 * Groups composable lambdas that each load one drawable as a Painter, so screens can pass an icon
 * around without resolving it; painterResource runs only when a lambda is invoked inside
 * composition.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.pellavia.mobile.R

internal object AboutIcons {

    val fourPda: @Composable () -> Painter = { painterResource(R.drawable.ic_4pda) }

    val shieldError: @Composable () -> Painter = { painterResource(R.drawable.ic_fluent_shield_error_24_filled) }

    val coin: @Composable () -> Painter = { painterResource(R.drawable.ic_coin) }

    val site: @Composable () -> Painter = { painterResource(R.drawable.ic_site) }

    val telegram: @Composable () -> Painter = { painterResource(R.drawable.ic_telegram) }

    val vk: @Composable () -> Painter = { painterResource(R.drawable.ic_vk) }
}
