/*
 * Sends video detail analytics events by mapping each action, together with the stored VideoData,
 * into a metrica event.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.featureVideoDetail.main.mappers.VideoDetailMetricaMapper
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import javax.inject.Inject

class MetricaController @Inject constructor(
    private val metricaInteractor: MetricaInteractor,
    private val metricaMapper: VideoDetailMetricaMapper
) {

    private var videoData: VideoData? = null

    fun setUp(data: VideoData) {
        videoData = data
    }

    fun sendEvent(action: MetricaEvent.VideoDetail.Action) {
        // Events sent before setUp are dropped, since there is no data to map.
        val data = videoData ?: return
        metricaInteractor.sendEvent(metricaMapper.mapMetricaEvent(data, action))
    }

}
