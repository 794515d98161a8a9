/*
 * Models the result of loading a video as one of four serializable cases, each carrying a videoId.
 * The cases are track info and play options with adverts, a stub built from a detail, a failure
 * with its error type and source, or a missing balancer. Because the interface is sealed, a when
 * over it can cover every case without an else branch.
 */
package one.premier.features.player.plugins.content

import gpm.tnt_premier.objects.uma.Detail
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import java.io.Serializable
import one.premier.features.player.data.Advert
import one.premier.features.player.utils.ExceptionSource
import one.premier.features.player.utils.ExceptionType

sealed interface VideoContent : Serializable {

    val videoId: String

    data class Success(
        val trackInfo: TrackInfoDto,
        val playOptions: PlayOptionsDto,
        val advert: List<Advert>,
        override val videoId: String
    ) : VideoContent {

    }

    data class Stub(
        val detail: Detail,
        val trackInfo: TrackInfoDto?,
        override val videoId: String
    ) : VideoContent {

        enum class Type(val remoteName: String?) {
            Payment("paid_access"),
            Blocking("blocking_rule"),
            Unknown(null)
        }

        /**
         * Compares detail.type with each remoteName in declaration order, so "blocking_rule" gives
         * Blocking. A null type matches Unknown's null name, and any unmatched value also falls
         * back to Unknown.
         */
        val type: Type
            get() = Type.entries.firstOrNull { it.remoteName == detail.type }
                ?: Type.Unknown
    }

    /**
     * responseCode and causeMessage stay null unless they are supplied.
     */
    data class Failed(
        val errorType: ExceptionType,
        val errorSource: ExceptionSource,
        override val videoId: String,
        val responseCode: Int? = null,
        val causeMessage: String? = null
    ) : VideoContent

    /**
     * Both results came back, but the play options name neither a live nor a VOD balancer.
     */
    data class NoBalancer(
        override val videoId: String
    ) : VideoContent
}
