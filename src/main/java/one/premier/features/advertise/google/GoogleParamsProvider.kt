package one.premier.features.advertise.google

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import gpm.tnt_premier.objects.AdvertisingId
import gpm.tnt_premier.objects.GoogleAdvertisingId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import one.premier.features.advertise.IParamsProvider

/**
 * Google advertising id (GAID) of the device. The id is read once, off the main thread, when the
 * provider is created; until then, and when the user limits ad tracking or Google Play services
 * cannot give it, there is no id.
 */
class GoogleParamsProvider(private val context: Context) : IParamsProvider {

    @Volatile
    private var advertisingId: GoogleAdvertisingId? = null

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                // This call blocks, so it must not run on the main thread.
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val id = info.id
                if (!info.isLimitAdTrackingEnabled && !id.isNullOrBlank()) {
                    advertisingId = GoogleAdvertisingId(id)
                }
            } catch (e: Exception) {
                Log.e(TAG, "advertising id is not available", e)
            }
        }
    }

    override fun getAdvertisingId(): AdvertisingId? = advertisingId

    private companion object {
        const val TAG = "GoogleParamsProvider"
    }
}
