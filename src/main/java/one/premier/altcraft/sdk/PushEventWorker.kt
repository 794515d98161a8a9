/*
 * Sends a one-off background GET to a URL through WorkManager. checkAndExecute enqueues a request
 * that carries the URL as input data, and doWork calls AltcraftApi, retrying with a linear
 * five-minute backoff until it succeeds or reaches the attempt cap.
 */
package one.premier.altcraft.sdk

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import one.premier.altcraft.sdk.datalayer.AltcraftApi
import org.koin.java.KoinJavaComponent

class PushEventWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    private val altcraftApi: AltcraftApi by KoinJavaComponent.getKoin().inject()

    override fun doWork(): Result {
        return runCatching {
            // runAttemptCount starts at 0, so runs 0 to 2 hit the network and the fourth run
            // reports success to stop further retries.
            if (runAttemptCount >= 3) return Result.success()

            val url = inputData.getString(DATA_URL) ?: ""
            when (altcraftApi.get(url)) {
                true -> Result.success()
                else -> Result.retry()
            }
        }.getOrDefault(Result.retry())
    }

    companion object {
        private const val DATA_URL = "DATA_URL"

        fun checkAndExecute(context: Context, url: String?) {
            if (url.isNullOrBlank()) return

            val request = OneTimeWorkRequest.Builder(PushEventWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
                .setInputData(Data.Builder().put(DATA_URL, url).build())
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
