package gpm.tnt_premier.featureTvDetail.models.mediator.components

import gpm.tnt_premier.domain.usecase.ChannelsInteractor
import gpm.tnt_premier.featureTvDetail.mappers.TvGuideMapper
import gpm.tnt_premier.featureTvDetail.models.Day
import gpm.tnt_premier.featureTvDetail.models.TvGuideInfo
import gpm.tnt_premier.featureTvDetail.models.mediator.core.ComponentLoader

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Данный компонент подготавливает данные о программе телеканала
 * @param channelsInteractor интерактор телеканалов
 * @param mapper маппер для телепередач
 * @param onProgress каллбек о загрузке данных
 * @param onSuccess каллбек об успешном результате
 * @param onError каллбек об ошибке
 */
internal class TvGuidComponent(
    private val channelsInteractor: ChannelsInteractor,
    private val mapper: TvGuideMapper,
    private val onProgress: () -> Unit,
    private val onSuccess: (TvGuideInfo) -> Unit,
    private val onError: (Throwable) -> Unit
) : ComponentLoader() {

    // Данные ================================================================

    var tvGuide: TvGuideInfo? = null
        private set

    // ### load ###

    /**
     * метод начинает загрузку данных о программе телеканала
     * @param channelId id телеканала
     * @param day выбранный день
     * @param allowCache разрешение на использование кэша
     */
    fun load(channelId: String, day: Day, allowCache: Boolean) {
        // Clears tvGuide first, so it is null until this load succeeds.
        release()

        // day.offset comes from TvGuideDaysComponent and is 0, 1 or 2.
        val loadSingle = channelsInteractor
            .getChannelSchedule(
                channelId,
                day.offset,
                allowCache
            )
            .doOnSubscribe {
                // Called on every load, with no guard against repeats.
                onProgress()
            }
            .map {
                // Mapping runs before observeOn, on whatever thread the schedule is emitted on;
                // only the subscribe callbacks move to the Android main thread.
                mapper.toDomain(it)
            }
            .observeOn(AndroidSchedulers.mainThread())

        val loadDisposable = loadSingle.subscribe(
            { tvGuideInfo ->
                onSuccess(
                    tvGuideInfo.also {
                        // Stored before onSuccess runs, so the callback can already read tvGuide.
                        tvGuide = it
                    }
                )
            },
            { throwable ->
                onError(throwable)
            }
        )
        bind(loadDisposable)
    }

    // ### Component ###

    override fun release() {
        with(tvGuide) {
            super.release()
            tvGuide = null
        }
    }
}
