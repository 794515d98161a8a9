/*
 * Turns network connection records into a serializable ConnectionsEvent. Each record maps to a
 * ConnectionEntry with its state normalized, and the list is packed with the base-class timestamp,
 * permission and environment data when the model is constructed.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class ConnectionsEventModel(
    private val netstatInfo: List<ConnectionInfo>,
    override val structVersion: Int,
    override val commonParameters: CommonParameters,
) : BaseEventJob<ConnectionsEvent>(structVersion, commonParameters) {
    override val eventName = "ConnectionsEvent"
    /**
     * This is declared before payload, so structVersion in the payload is 2 rather than an
     * uninitialized 0.
     */
    override val version = 2

    // An empty state is sent as null; "UNKNOWN" is sent as "CS_UNKNOWN"
    val connections: List<ConnectionEntry> get() = netstatInfo.map {
        // This is a getter, so the mapping reruns on every read. Any state other than empty or
        // UNKNOWN passes through unchanged; for example, ESTABLISHED stays ESTABLISHED.
        ConnectionEntry(
            type = it.type,
            localAddress = it.localAddress,
            foreignAddress = it.foreignAddress,
            state = it.state.takeIf { s -> s.isNotEmpty() }
                ?.let { s -> if (s == "UNKNOWN") "CS_UNKNOWN" else s }
        )
    }

    /**
     * This is built once at construction from a single read of connections, so later reads of
     * payload return the same snapshot.
     */
    override val payload: ConnectionsEvent =
        ConnectionsEvent(
            version,
            eventDateTime(),
            serverEventDateTime(),
            permissions(),
            environmentData(),
            connections
        )

    override var sent: Boolean = false
}

@Serializable
@SerialName("ConnectionsEvent")
internal data class ConnectionsEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    val connections: List<ConnectionEntry>,
) : BaseEvent()
