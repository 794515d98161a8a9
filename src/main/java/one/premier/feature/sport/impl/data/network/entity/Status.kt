package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sport event stage as the server sends it.
 */
@Serializable
internal enum class Status {
    @SerialName("announce")
    ANNOUNCE,

    @SerialName("live")
    LIVE,

    @SerialName("archive")
    ARCHIVE,
}
