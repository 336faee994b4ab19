/*
 * Composable function object that calls one of two Content functions with its text, choosing
 * ButtonText.Content when kind is 0 and KoinAndroid.Content for any other kind.
 */
package ui.actions

import androidx.compose.runtime.Composer
import `in`.AppUtils
import app.pellavia.mobile.ui.KoinAndroid
import app.pellavia.mobile.ui.ButtonText

internal class DispatchLambda(
    private val text: String,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        when (kind) {

            // Both branches set the lowest bit of flags; only this branch also passes the result
            // through AppUtils.interleaveBits.
            0 -> ButtonText.Content(

                AppUtils.interleaveBits(flags or 1),

                composer,

                text

            )

            else -> KoinAndroid.Content(

                flags or 1,

                composer,

                text

            )

        }

    }

}
