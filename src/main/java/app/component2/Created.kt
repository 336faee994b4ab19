/*
 * Component state holding a configuration together with its created instance.
 */
package app.component2

data class Created internal constructor(
    override val configuration: Any,
    internal val instance: Any
) : ComponentState()
