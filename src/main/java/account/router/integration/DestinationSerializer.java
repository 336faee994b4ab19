/*
 * Returns the Destination serializer from Destination's shared lazy, building it on first call.
 */
package account.router.integration;

import kotlinx.serialization.KSerializer;

public final class DestinationSerializer {
    public final KSerializer<Destination> serializer() {
        return (KSerializer) Destination.getSerializersLazy().getValue();
    }
}
