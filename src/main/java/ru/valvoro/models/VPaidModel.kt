package ru.valvoro.models

/**
 * @property adId - id рекламы
 * @property content - сырое тело рекламы
 * @property contentType - тип содержимого рекламы
 * @property vastUrl - ссылка на которой он был обнаружен
 * @property parameters [VPaidParameters]
 * @property extensions <[Extension]>
 * @property videoClicks <[VideoClick]> - перечень кликабельных ссылок VPAID
 * @property impressions <String> - перечень ссылок которые необходимы дли отчетности
 * @property trackingEvents <[TrackingEvent]>
 * @property errors <[String]> - перечень ошибок VPAID
 * @property isAdPod - признак рекламного пода
 * @property bannerId - id баннера
 */
data class VPaidModel(
    val adId: String?,
    val content: String,
    val contentType: String,
    val vastUrl: String,
    val parameters: VPaidParameters,
    val extensions: List<Extension>,
    val videoClicks: List<VideoClick>,
    val impressions: List<String>,
    val trackingEvents: List<TrackingEvent>,
    val errors: List<String>,
    val isAdPod: Boolean,
    val bannerId: String?,
)
