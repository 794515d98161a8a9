package ru.valvoro.models

/**
 * Модель VPAID параметров
 */
data class VPaidParameters(
    val width: Int,
    val height: Int,
    val bitrate: Double,
    val vpaidViewMode: VPaidViewMode,
    val creativeData: String = "",
    val duration: Int
)
