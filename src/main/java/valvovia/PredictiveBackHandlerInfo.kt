/*
 * Navigation event info that, as a data class, is equal to another only when owner and
 * compositeKey both match.
 */
package valvovia

import androidx.navigationevent.NavigationEventInfo

data class PredictiveBackHandlerInfo(
    @JvmField val owner: Any,
    @JvmField val compositeKey: Long
) : NavigationEventInfo()
