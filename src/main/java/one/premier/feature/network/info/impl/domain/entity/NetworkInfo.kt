/*
 * Internal domain model carrying only the client IP string.
 */
package one.premier.feature.network.info.impl.domain.entity

internal data class NetworkInfo(val clientIp: String)
