package ru.renritec.player.ui.timebar.common.api

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * Сегмент таймбара.
 * @param fromPositionSec позиция на таймбаре, с которой начинается сегмент. Должен быть не меньше 0
 * и не превышать продолжительность видео.
 * @param name название сегмента
 */
@Immutable
@Parcelize
data class Segment(
    /**
     * Начало сегмента в секундах. Должен быть не меньше 0
     * и не превышать продолжительность видео.
     */
    val fromPositionSec: Int,
    /**
     * Название сегмента.
     */
    val name: String,
) : Parcelable
