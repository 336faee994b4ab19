/*
 * Exception type whose message is exposed as a non-null String property.
 */
package app.engine.error

class EngineException(
    override val message: String,
    code: Int
) : Exception(message)
