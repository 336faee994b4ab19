/*
 * Error handler that ignores every code and message it receives.
 */
package app.engine.script

object NoOpErrorLambda : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
