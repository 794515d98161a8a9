/*
 * Background job that makes sure a home-screen channel exists and then refreshes its contents. It
 * looks up an existing channel through HomeScreenChannelComposer and creates one only when the
 * lookup returns null. The channel's id is then passed to updateChannel.
 */
package one.premier.features.googlechannels

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.io.IOException
import valvovia.homescreen.HomeScreenChannelComposer
import valvovia.tvchannels.ChannelClient

class HomeScreenChannelWorker(
    context: Context,
    params: WorkerParameters
): CoroutineWorker(context, params) {

    private val appContext = context

    @Throws(IOException::class)
    override suspend fun doWork(): Result {
        // Below API 26 the job does no channel work but still reports success, so the work is
        // marked finished rather than retried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Result.success()
        }
        val channelClient = ChannelClient(appContext)
        val homeScreenChannelComposer = HomeScreenChannelComposer(channelClient)
        // Reuse the existing channel, or create one if none exists yet
        val watchNextChannelId: Long = homeScreenChannelComposer.findChannel()?.id()
            ?: homeScreenChannelComposer.createChannel(appContext)
        homeScreenChannelComposer.updateChannel(appContext, watchNextChannelId)
        return Result.success()
    }
}
