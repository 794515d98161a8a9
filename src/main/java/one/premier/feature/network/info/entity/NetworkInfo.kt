/*
 * Public model holding the client IP, separate from the domain NetworkInfo.
 */
package one.premier.feature.network.info.entity

data class NetworkInfo(
    val clientIp: String
)
