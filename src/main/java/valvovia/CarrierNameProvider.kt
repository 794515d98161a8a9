/*
 * Reports the mobile carrier name for player analytics by normalising the TelephonyManager network
 * operator name to a short lowercase label.
 */
package valvovia

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider

class CarrierNameProvider(
    internal val context: Context
) : PlayerCarrierProvider {
    /**
     * NONE mode skips synchronisation for the lazy lookup, and the safe cast yields null if the
     * service is not a TelephonyManager.
     */
    private val telephonyManager by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * Substring checks run in order, so the first match wins; an unmatched name such as "Some Net"
     * comes back as "some net", and a missing manager yields an empty string.
     */
    override val carrier: String
        get() = (telephonyManager?.networkOperatorName ?: "")
            .lowercase(Locale.ROOT).let { name ->
                if ("mts" in name) "mts"
                else if ("bee" in name) "beeline"
                else if ("yota" in name) "yota"
                else if ("tinkof" in name) "tinkoff"
                else name
            }
}
