/*
 * Function that returns the id of the given Pritator.
 */
package app.ui.lambda2

import app.pritator.model.Pritator

object ItemIdGetter :
    Function1<Pritator, String> {
    override fun invoke(pritator: Pritator): String = pritator.id
}
