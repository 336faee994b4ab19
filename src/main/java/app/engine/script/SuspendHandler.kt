/*
 * Suspending contract: run a script with a config, yielding StreamResult or failure.
 */
package app.engine.script

import app.pellavia.mobile.engine.model.StreamResult

interface SuspendHandler {
    suspend fun handle(script: String, config: ScriptConfig): Result<StreamResult>
}
