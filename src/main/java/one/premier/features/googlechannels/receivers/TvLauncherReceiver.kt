/*
 * Turns a program-initialization broadcast into a one-time background run of
 * HomeScreenChannelWorker. The platform's TvContract.ACTION_INITIALIZE_PROGRAMS and the app's own
 * INIT_GOOGLE_CHANNELS action both lead to the same request, and any other action is ignored.
 */
package one.premier.features.googlechannels.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import valvovia.workrequest.OneTimeRequest
import valvovia.workscheduler.WorkScheduler
import one.premier.features.googlechannels.HomeScreenChannelWorker

class TvLauncherReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            TvContract.ACTION_INITIALIZE_PROGRAMS, INIT_GOOGLE_CHANNELS -> {
                val request = OneTimeRequest.Builder(HomeScreenChannelWorker::class.java).build()
                // Each matching broadcast enqueues a fresh request, wrapped as a one-item list.
                WorkScheduler.getInstance(context).enqueue(listOf(request))
            }
        }
    }

    companion object {
        private const val INIT_GOOGLE_CHANNELS = "one.premier.features.googlechannels.INIT_GOOGLE_CHANNELS"
    }
}
