/*
 * Loads the current program of one channel through ChannelsInteractor, maps it with
 * ChannelInfoMapper and reports the outcome through the three constructor callbacks. Each load
 * first calls release, so the cached channelInfo is cleared before a new request starts.
 * isInProgress decides whether progress is reported and whether a result is delivered, and bind
 * hands the subscription to the ComponentLoader base.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.components

import gpm.tnt_premier.domain.usecase.ChannelsInteractor
import gpm.tnt_premier.featureTvDetail.mappers.ChannelInfoMapper
import gpm.tnt_premier.featureTvDetail.models.ChannelInfo
import gpm.tnt_premier.featureTvDetail.models.mediator.core.ComponentLoader

/**
 * Данный компонент предоставляет данные
 * о текущей программе телеканала
 */
internal class ChannelInfoComponent(
    private val channelsInteractor: ChannelsInteractor,
    private val mapper: ChannelInfoMapper,
    private val onProgress: () -> Unit,
    private val onSuccess: (ChannelInfo) -> Unit,
    private val onError: (Throwable) -> Unit
) : ComponentLoader() {

    // Данные ================================================================

    var channelInfo: ChannelInfo? = null
        /**
         * Written only by a successful load, just before onSuccess runs, and set back to null by
         * release.
         */
        private set

    // Состояние =============================================================

    var isInProgress = false
        private set

    // ### Component ###

    override fun release() {
        with(channelInfo) {
            super.release()
            channelInfo = null
        }
    }

    // ### load ###

    /**
     * метод начинает загрузку данных о текущей программе телеканала
     * @param channelId id телеканала
     */
    fun load(channelId: String, allowCache: Boolean) {
        release()

        val loadSingle = channelsInteractor
            .getChannelCurrentProgram(channelId, allowCache)
            .doOnSubscribe {
                // release does not reset this flag, so while an earlier load is still marked in
                // progress onProgress is not reported a second time.
                if (isInProgress.not()) {
                    isInProgress = true

                    onProgress()
                }
            }
            .map {
                mapper.toDomain(it)
            }

        val loadDisposable = loadSingle.subscribe(
            { channelsInfo ->
                if (isInProgress) {
                    onSuccess(channelsInfo.also { channelInfoResult ->
                        channelInfo = channelInfoResult
                    })
                }
                isInProgress = false
            },
            { throwable ->
                if (isInProgress) {
                    onError(throwable)
                }
                isInProgress = false
            }
        )
        bind(loadDisposable)
    }
}
