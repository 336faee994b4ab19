/*
 * Shows the library message string in a single Text at 32 sp and normal weight, using the theme's
 * onBackground colour and body1 font family. The class holds no state, so INSTANCE can serve every
 * caller.
 */
package app.paging.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.pellavia.mobile.R

class LibraryMessageContent {

    @Composable
    operator fun invoke() {
        val message = stringResource(R.string.msg_library)
        Text(
            message,
            color = MaterialTheme.colors.onBackground,
            fontSize = 32.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = MaterialTheme.typography.body1.fontFamily,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LibraryMessageContent()
    }
}
