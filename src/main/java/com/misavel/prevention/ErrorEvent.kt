/*
 * Pairs a packet with the failure that stopped its delivery. Equality uses both fields, and
 * Throwable keeps identity equality, so events match only when they share the same cause instance.
 */
package com.misavel.prevention

internal class ErrorEvent(
    val packet: Packet,
    val cause: Throwable,
) : Event() {
    override fun toString(): String {
        return "PacketNotDelivered(packet=$packet, cause=$cause)"
    }

    override fun hashCode(): Int {
        var result = packet.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorEvent) return false

        if (packet != other.packet) return false
        if (cause != other.cause) return false

        return true
    }
}
