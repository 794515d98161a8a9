/*
 * Collects one of the repository's two event buses and passes its events to an AdEventCollector.
 * Kind 0 selects the media3 bus with collector tag 0, and any other kind selects the ad engine bus
 * with tag 1.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepositoryImpl

class Event2(
    @JvmField val repo: AdEngineRepositoryImpl,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> repo.media3EventBus.collect(AdEventCollector(repo, 0))
            else -> repo.adEngineEventBus.collect(AdEventCollector(repo, 1))
        }
    }
}
