/*
 * Holds an Address, a Proxy and a resolved socket address as one value, and two routes are equal
 * only when all three match.
 */
package http

import java.net.InetSocketAddress
import java.net.Proxy

class Route(val address: Address, val proxy: Proxy, val socketAddress: InetSocketAddress) {

    override fun equals(other: Any?): Boolean = other is Route &&
            other.address == address && other.proxy == proxy && other.socketAddress == socketAddress

    /**
     * Combines the same three fields that equals compares, so equal routes hash alike.
     */
    override fun hashCode(): Int = (((address.hashCode() + 527) * 31 + proxy.hashCode()) * 31
            + socketAddress.hashCode())

    override fun toString(): String = "Route{$socketAddress}"
}
