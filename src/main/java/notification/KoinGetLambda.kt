/*
 * Wraps a Koin lookup in a no-argument function, so the dependency is resolved only when the
 * function is invoked; kind picks the type, and the same parameters go to every lookup.
 */
package notification

import app.action.ScreenHandle
import android.content.ComponentCallbacks
import app.paging.compose.DispatchLambda
import app.network.FlowProvider
import org.koin.android.ext.android.getKoinScope
import remote.RegistrationApi

/**
 * Resolves one of three dependencies from the Koin scope of [service], depending on [kind].
 */
internal class KoinGetLambda(
    private val service: ComponentCallbacks,
    private val parameters: DispatchLambda,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 gives RegistrationApi and 1 gives FlowProvider; any other value, negatives included,
     * falls back to ScreenHandle.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> service.getKoinScope().get<RegistrationApi>(
            qualifier = null,
            parameters = parameters,
        )

        1 -> service.getKoinScope().get<FlowProvider>(
            qualifier = null,
            parameters = parameters,
        )

        else -> service.getKoinScope().get<ScreenHandle>(
            qualifier = null,
            parameters = parameters,
        )
    }
}
