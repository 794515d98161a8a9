package valvovia

import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.models.TvisAdData

/**
 * Reports an interactive error to the events listener, if one is set.
 * Kind 1 reports the ad data without its second value.
 */
internal class TvisErrorReporter(
    private val kind: Int,
    private val holder: ProviderHolder,
    private val error: Throwable,
    private val sdk: TvisSDK,
) {

    fun report() {
        // A null primary returns without reporting; a non-null primary of another type throws
        // ClassCastException.
        val provider = holder.primary as TvisEventsListener? ?: return
        val adData = if (kind == 1) {
            TvisAdData(sdk.k, null)
        } else {
            TvisAdData(sdk.k, sdk.l)
        }
        provider.interactiveError(error, adData)
    }
}
