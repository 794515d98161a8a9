/*
 * Stands in for many small suspend lambdas: the integer kind, fixed at construction, picks one
 * branch. Some branches run a side effect and return Unit, such as sending a page-view event,
 * logging, stopping Chromecast discovery or reporting an ad skip. Others just return a value such
 * as true, a Choreographer instance, a NoBannerMeta object or the session-config serializer
 * default.
 */
package valvovia

import android.view.Choreographer
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.thirdegg.chromecast.api.v2.ChromeCasts
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import one.premier.features.player.logger.playerLoggingFeature
import one.premier.logger.Logger
import ru.renritec.adsdk.sdk.AdSdk
import ru.valvoro.tvis.adstate.NoBannerMeta

/**
 * Suspend lambda whose body is picked by [kind]; the argument is not used.
 */
class ScrollDeltaCallback(val kind: Int) : suspend (Any?) -> Any? {
    /**
     * Any kind outside 0 to 28 falls to else and returns Unit, like several listed kinds, so a
     * wrong kind does nothing rather than throwing.
     */
    override suspend fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            AdSdk.ui.onAdSkipClicked()
            Unit
        }
        1 -> Choreographer.getInstance()
        2 -> {
            PageViewEvent("me/activate").send()
            Unit
        }
        3 -> {
            ChromeCasts.stopDiscovery()
            Unit
        }
        4 -> Unit
        5 -> Choreographer.getInstance()
        6 -> {
            PageViewEvent("me/settings/devices").send()
            Unit
        }
        7 -> {
            PageViewEvent("me/settings/video-quality").send()
            Unit
        }
        8 -> true
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> NoBannerMeta
        // Kind 13 returns the NoBannerMeta from the interfaces package, a different type from the
        // imported one that kind 12 returns.
        13 -> ru.valvoro.interfaces.adstate.NoBannerMeta
        14 -> true
        15 -> true
        16 -> {
            // The message is passed as a LogMessageLambda built with kind 25 instead of a string.
            playerLoggingFeature.d("RenritecMobile", LogMessageLambda(25))
            Unit
        }
        17 -> {
            PageViewEvent("me/new-profile").send()
            Unit
        }
        18 -> {
            PageViewEvent("me/settings/options").send()
            Unit
        }
        19 -> Unit
        20 -> {
            Logger.message("RenritecMobileLive", "Cast is failed MediaSessionPlayerWrapper")
            Unit
        }
        21 -> Unit
        22 -> Unit
        23 -> SessionConfigsSerializer.defaultValue
        24 -> {
            PageViewEvent("me/settings").send()
            Unit
        }
        25 -> true
        26 -> true
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
