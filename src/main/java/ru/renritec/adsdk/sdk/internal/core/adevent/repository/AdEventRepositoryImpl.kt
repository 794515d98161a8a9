/*
 * Sends each event tracking URL as its own background GET request in a private supervisor scope,
 * without waiting. A null or empty collection sends nothing, and the URLs are sent as given, with
 * no placeholder substitution.
 */
package ru.renritec.adsdk.sdk.internal.core.adevent.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ru.renritec.adsdk.sdk.internal.core.adevent.datasource.AdEventDataSource

internal class AdEventRepositoryImpl(
    private val remoteDataSource: AdEventDataSource,
    emitDispatcher: CoroutineDispatcher
) : AdEventRepository {

    companion object {
        private const val TAG = "AdEventTracker"
    }

    private val eventScope = CoroutineScope(SupervisorJob() + emitDispatcher)

    override fun trackEvents(
        urls: Collection<String>?,
        event: String
    ) {
        if (urls.isNullOrEmpty()) {
            return
        }

        urls.forEachIndexed { index, url ->
            eventScope.launch {
                // The Result is dropped here, so the outcome of the call never reaches the caller
                // of trackEvents.
                remoteDataSource.callUrl(url)
            }
        }
    }
}
