package one.premier.features.player.plugins.content

import gpm.tnt_premier.objects.uma.Detail
import gpm.tnt_premier.objects.uma.PlayOptions
import gpm.tnt_premier.objects.uma.TrackInfo
import java.io.Serializable
import one.premier.features.player.utils.ExceptionSource
import one.premier.features.player.utils.ExceptionType

sealed interface VideoContent : Serializable {

    val videoId: String

    data class Success(
        val trackInfo: TrackInfo,
        val playOptions: PlayOptions,
        override val videoId: String
    ) : VideoContent {

    }

    data class Stub(
        val detail: Detail,
        val trackInfo: TrackInfo?,
        override val videoId: String
    ) : VideoContent {

        /**
         * remoteName is the detail.type value that selects each case.
         */
        enum class Type(val remoteName: String?) {
            Payment("paid_access"),
            Blocking("blocking_rule"),
            Unknown(null)
        }

        /**
         * An unrecognised detail.type falls back to Unknown, and a null detail.type lands there
         * too by matching Unknown's null remoteName.
         */
        val type: Type
            get() = Type.entries.firstOrNull { it.remoteName == detail.type }
                ?: Type.Unknown
    }

    /**
     * responseCode stays null unless a code is supplied.
     */
    data class Failed(
        val errorType: ExceptionType,
        val errorSource: ExceptionSource,
        override val videoId: String,
        val responseCode: Int? = null
    ) : VideoContent
}
