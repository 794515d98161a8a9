/*
 * Reads the device advertising ID through Play services when invoked as a suspend function and
 * stores its id in GaidProvider.gaid.
 */
package valvovia

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CoroutineScope

import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi

public class AdvertisingIdFetcher(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure is only logged under the GAID_PROVIDER tag, so gaid keeps whatever value it
        // held before.
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            GaidProvider.gaid = info.id
        } catch (th: Throwable) {
            Loggi.e("GAID_PROVIDER", th)
        }
    }
}
