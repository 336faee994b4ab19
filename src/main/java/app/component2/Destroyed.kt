/*
 * Component state that keeps only the configuration and holds no instance.
 */
package app.component2

data class Destroyed internal constructor(
    override val configuration: Any
) : ComponentState()
