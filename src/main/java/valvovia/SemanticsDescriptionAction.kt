/*
 * A single Function1 whose behavior depends on kind. Kinds 0 to 2 set a content description
 * joining title and label with a comma; for example, "Film" and "Episode 2" give "Film, Episode
 * 2". Kind 3 does the same and also marks a polite live region. Kinds 4 and 5 send a content-shown
 * video event for a list, with a downloads context or the fixed "istoriya_prosmotra" context. Kind
 * 6 and every other value pass title, label and the cast argument to an SDK call and return its
 * result. An argument of the wrong type for the kind throws ClassCastException.
 */
package valvovia

import android.content.Context
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowVideoEvent
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import kotlin.Unit
import tech.jalveno.sdk.videoplatform.feed.api.VideoplatformFeedSdkApi
import tech.jalveno.sdk.videoplatform.obfuscated.a_2
import ru.evtatia.sdk.kassa.payments.unbind.ui.d_2

class SemanticsDescriptionAction(
    private val title: String,
    private val label: String,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(arg1: Any?): Any {
        return when (kind) {
            0, 1, 2 -> {
                (arg1 as SemanticsPropertyReceiver).contentDescription = "$title, $label"
                Unit
            }
            // A polite live region lets accessibility services announce changes to the description
            // without interrupting current speech.
            3 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                receiver.liveRegion = LiveRegionMode.Polite
                receiver.contentDescription = "$title, $label"
                Unit
            }
            // The event is sent with two null arguments.
            4 -> {
                val list = arg1 as List<*>
                val event = ContentElementShowVideoEvent(list, VideoEventContext.DOWNLOADS.context, null, null, title, label)
                event.send()
                Unit
            }
            5 -> {
                val list = arg1 as List<*>
                val Companion = HistoryPage.Companion
                val event = ContentElementShowVideoEvent(list, "istoriya_prosmotra", null, null, title, label)
                event.send()
                Unit
            }
            // Only kinds 6 and above, or negative kinds, return a value other than Unit.
            6 -> {
                VideoplatformFeedSdkApi.b(title, label, arg1 as a_2)
            }
            else -> {
                d_2.a(title, label, arg1 as Context)
            }
        }
    }
}
