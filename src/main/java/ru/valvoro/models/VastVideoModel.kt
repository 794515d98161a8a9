package ru.valvoro.models

/**
 * Модель для представления информации из VAST
 */
data class VastVideoModel(
    val adId: String?,
    val contentType: String,
    val videoUrl: String,
    val vastUrl: String,
    val trackingEvents: List<TrackingEvent>, // события видео
    val extensions: List<Extension>,
    val impression: List<String>,
    val creativeDuration: Double,
    val skipOffset: Double?,
    val videoClicks: List<VideoClick>,
    val errors: List<String>,
    val isAdPod: Boolean?,
    val bannerId: String?
)
