/*
 * Builds the Koin parameters for five screens lazily, always with the child context first. kind
 * selects the second value: kind 2 wires catalog outputs into the root router through
 * OutputForwarder, and any kind above 3 falls to the last branch.
 */
package app.root.component

import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class StoreInitLambda(
    private val componentContext: ComponentContext,
    private val root: DefaultAppRoot,
    private val kind: Int
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = create()

    private fun create(): ParametersHolder = when (kind) {
        0 -> parametersOf(componentContext, RatingEffect(root, 3))
        1 -> parametersOf(componentContext, RatingEffect(root, 4))
        2 -> parametersOf(componentContext, OutputForwarder(root, 0))
        3 -> parametersOf(componentContext, RatingEffect(root, 7))
        else -> parametersOf(componentContext, RatingEffect(root, 8))
    }
}
