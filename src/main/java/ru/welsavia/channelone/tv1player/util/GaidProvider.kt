/*
 * Fetches the advertising id in the background and stores it in gaid, which stays null until a
 * fetch succeeds. The object is its own coroutine scope on Main with a supervisor job, and each
 * initGaid call starts a separate IO coroutine.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object GaidProvider : CoroutineScope {

    /**
     * The supervisor keeps one failed coroutine from cancelling the scope or later launches.
     */
    private val supervisorJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    var gaid: String? = null
        internal set

    fun initGaid(context: Context) {
        // Returns at once, so readers of gaid may still see null while this runs.
        launch(Dispatchers.IO) {
            // The id stays null when it can't be fetched
            try {
                val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // Each successful call overwrites any id stored earlier.
                gaid = advertisingInfo.id
            } catch (e: GooglePlayServicesNotAvailableException) {
            } catch (e: GooglePlayServicesRepairableException) {
            } catch (e: IOException) {
            } catch (e: IllegalStateException) {
            }
        }
    }
}
