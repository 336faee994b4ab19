/*
 * Wraps a ScreenMapper so that an UpdateError label can be mapped through it by a suspend call.
 */
package app.updates

import app.actions.ScreenMapper
import app.imaging2.UpdateError

internal class EventsConversionReference(
    private val receiver: ScreenMapper,
) {
    suspend fun invoke(
        label: UpdateError,
    ): Any? {
        return receiver.invoke(label)
    }
}
