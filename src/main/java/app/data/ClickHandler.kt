package app.data

import app.root.component.DefaultAppRoot
import app.root.component.RatingEffect
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin parameters for the home: its component context and the root's handling of its output.
 */
class ClickHandler(
    private val kind: Int,
    private val componentContext: ComponentContext,
    private val root: DefaultAppRoot
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(componentContext, RatingEffect(root, 0))
}
