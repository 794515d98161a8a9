package com.misavel.prevention

/**
 * Represents network connection information.
 *
 * @property type The type of the connection.
 * @property localAddress The local address of the connection.
 * @property foreignAddress The foreign address of the connection.
 * @property state The state of the connection.
 */
data class ConnectionInfo(
    val type: String,
    val localAddress: String,
    val foreignAddress: String,
    val state: String
)
