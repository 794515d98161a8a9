package ru.renritec.player.ui.timebar.common.api

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.collections.immutable.ImmutableList

/**
 * Информация о состоянии таймбара.
 * @property timebarSize размер таймбара
 * @property timebarThicknessPx настраиваемая толщина таймбара
 * @property positionInRoot положение таймбара в корне
 * @property maxProgressMs максимальное значение прогресса
 * @property currentProgressMs текущее значение прогресса
 * @property bufferedProgressMs значение прогресса буферизации
 * @property isDragging перетаскивает ли пользователь таймбар
 * @property thumbPosition позиция бегунка таймбара
 * @property thumbRadiusPx радиус бегунка таймбара
 * @property thumbDraggingPosition позиция бегунка таймбара, если пользователь перетаскивает таймбар
 * @property segments сегменты таймбара. Каждый сегмент определяется местом начала
 * и именем.
 * @property segmentsWeights веса сегментов таймбара.
 * @property spaceBetweenSegmentsPx отступ между сегментами в пикселях. Частый случай - сделать @property{spaceBetweenSegmentsPx}
 * равным @property{timebarHalfThicknessPx}, в таком случае сегменты будут иметь вид отдельных
 * закругленных в обе стороны фигур.
 */
@Immutable
data class TimebarStateInfo(
    val timebarSize: Size,
    val timebarThicknessPx: Float,
    val positionInRoot: Offset,
    val maxProgressMs: Float,
    val currentProgressMs: Long,
    val bufferedProgressMs: Long,
    val isDragging: Boolean,
    val thumbPosition: Long,
    val thumbRadiusPx: Float,
    val thumbDraggingPosition: Float,
    val segments: ImmutableList<Segment>,
    val segmentsWeights: ImmutableList<Int>,
    val spaceBetweenSegmentsPx: Float,
) {
    val timebarCenterY = timebarSize.height / 2
    val timebarHalfThicknessPx = timebarThicknessPx / 2
    /**
     * Progress as a share of maxProgressMs, clamped to 0..1 so the X never leaves the bar. For
     * example, 30000 ms of 120000 ms on a 400 px wide bar gives 0.25 × 400 = 100 px.
     */
    val currentProgressX = ((currentProgressMs / maxProgressMs).coerceIn(
        minimumValue = 0f,
        maximumValue = 1f
    )) * timebarSize.width
    /**
     * Unlike currentProgressX, this ratio is not clamped, so it follows thumbDraggingPosition as
     * given. It is read in the same units as maxProgressMs. Outside a drag it equals
     * currentProgressX.
     */
    val draggingProgressX = if (isDragging) {
        (thumbDraggingPosition / maxProgressMs) * timebarSize.width
    } else currentProgressX
}
