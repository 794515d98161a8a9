package ru.welsavia.channelone.tv1player.p2p.checker

import kotlinx.coroutines.flow.StateFlow
import ru.welsavia.channelone.tv1player.p2p.checker.model.AllowedFeatures
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager

/**
 * Этот класс должен периодически выполнять request на заданный url
 * с response вида: { "allowed_features": { "is_p2p_allowed": false, "is_smth_else_allowed": false } }
 * Полученные значения таких поле должны хранится так flow в данном классе.
 */
interface FeatureCheckerManager {

    /**
     * Здесь хранится состояние flow всех полученных фич.
     */
    val featuresFlow: StateFlow<AllowedFeatures>

    /**
     * Сбрасывает фичи к значениям по умолчанию и запускает периодическую проверку по url
     * с периодом в секундах; если url == null, проверка не запускается.
     */
    fun start(url: String?, period: Int)

    /**
     * Attach tracker manager
     */
    fun setTrackerManager(tracker: StatisticTrackerManager)

    /**
     * Останавливает периодическую проверку фич.
     */
    fun stop()
}
