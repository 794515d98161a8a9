package ru.renritec.player.ui.gestures.common.zoom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlin.math.min
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesStrategy.BoundlessMode
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesStrategy.ZoomState

/**
 * Используется для реализации всех нюансов для кейса "закрашивание краев".
 */
internal class DefaultPlayerSurfaceZoomGesturesStrategy : PlayerSurfaceZoomGesturesStrategy {

    /**
     * Ограничивает смещение картинки в зависимости от зума, размеров view и ключа `isBoundless`.
     * `maxStaticScale` и `minStaticScale` - наибольшее и наименьшее из `viewWidth / viewHeight` и `viewHeight / viewWidth`.
     * Алгоритм вычисления:
     * 1. `isBoundless` и `scale > maxStaticScale`: ограничивается [delta].
     * По длинной стороне view граница `(minStaticScale * размер контента * scale - размер контента) / 2`,
     * по короткой `(scale - 1) * размер контента / 2`.
     * 2. `isBoundless` и `scale <= maxStaticScale`: ограничивается [offset].
     * По длинной стороне view граница `(scale - 1) * maxStaticScale * размер контента / 2`,
     * по короткой `(scale - 1) * размер контента / 2`.
     * 3. Без `isBoundless`: ограничивается [delta].
     * По длинной стороне view граница как в пункте 1, если `scale > maxStaticScale`, иначе 0,
     * по короткой `(scale - 1) * размер контента / 2`.
     *
     * @param offset текущее смещение картинки
     * @param delta смещение картинки
     * @param scale текущий zoom
     * @param contentSize размер контента
     * @param viewWidth ширина вью видео
     * @param viewHeight высота вью видео
     * @param isBoundless открыт ли ключ "закрашивание краев"
     *
     * @return ограниченный offset
     */
    override fun calculateBoundedOffset(
        offset: Offset,
        delta: Offset,
        scale: Float,
        contentSize: IntSize,
        viewWidth: Float,
        viewHeight: Float,
        isBoundless: Boolean
    ): Offset {
        // With no zoom there is nothing to pan. This guard also keeps every bound below
        // non-negative, which coerceIn needs (it throws if min > max).
        if (scale <= 1f) return Offset.Zero
        val sourceWidth = contentSize.width.toFloat()
        val sourceHeight = contentSize.height.toFloat()
        // viewRatio and staticSourceRatio are reciprocals, so maxStaticScale >= 1 and
        // minStaticScale = 1 / maxStaticScale. For a 1920x1080 view they are 1.78 and 0.5625.
        val viewRatio = viewWidth / viewHeight

        val staticSourceRatio = viewHeight / viewWidth
        val maxStaticScale = max(viewRatio, staticSourceRatio)
        val minStaticScale = min(viewRatio, staticSourceRatio)

        val isWidthGreater = viewWidth > viewHeight

        return if (isBoundless) {
            // dynamic boundless
            if (scale > maxStaticScale) {
                // Since minStaticScale * maxStaticScale = 1, the long-side bound is 0 at scale =
                // maxStaticScale and grows after it. For width 1000 and scale 2: (0.5625 * 1000 *
                // 2 - 1000) / 2 = 62.5.
                val widthCoerced =
                    if (isWidthGreater) (minStaticScale * sourceWidth * scale - sourceWidth) / 2
                    else (scale - 1) * sourceWidth / 2
                val heightCoerced =
                    if (isWidthGreater) (scale - 1) * sourceHeight / 2
                    else (minStaticScale * sourceHeight * scale - sourceHeight) / 2

                val maxX = widthCoerced
                val minX = -widthCoerced
                val maxY = heightCoerced
                val minY = -heightCoerced

                // This branch clamps delta, not offset + delta, and the result becomes the new
                // offset.
                Offset(
                    x = delta.x.coerceIn(minX, maxX),
                    y = delta.y.coerceIn(minY, maxY)
                )
            } else {
                // At or below maxStaticScale the current offset is clamped and delta is ignored.
                // The long side gets the extra maxStaticScale factor.
                val maxXCoerced =
                    if (isWidthGreater) (scale - 1) * maxStaticScale * sourceWidth / 2
                    else sourceWidth * (scale - 1) / 2
                val minXCoerced = -maxXCoerced
                val maxYCoerced =
                    if (isWidthGreater) (scale - 1) * sourceHeight / 2
                    else sourceHeight * maxStaticScale * (scale - 1) / 2
                val minYCoerced = -maxYCoerced
                Offset(
                    x = offset.x.coerceIn(minXCoerced, maxXCoerced),
                    y = offset.y.coerceIn(minYCoerced, maxYCoerced)
                )
            }
        } else {
            // dynamic
            val widthCoerce =
                if (isWidthGreater) {
                    // Until scale passes maxStaticScale the long side is locked at 0, so panning
                    // only moves along the short side.
                    if (scale > maxStaticScale) (minStaticScale * sourceWidth * scale - sourceWidth) / 2
                    else 0f
                } else (scale - 1) * sourceWidth / 2
            val heightCoerce =
                if (isWidthGreater) (scale - 1) * sourceHeight / 2
                else {
                    if (scale > maxStaticScale) (minStaticScale * sourceHeight * scale - sourceHeight) / 2
                    else 0f
                }

            val maxX = widthCoerce
            val minX = -widthCoerce
            val maxY = heightCoerce
            val minY = -heightCoerce
            Offset(
                x = delta.x.coerceIn(minX, maxX),
                y = delta.y.coerceIn(minY, maxY)
            )
        }
    }

    /**
     * Определяет режим "закрашивания краев" по коридору вокруг `maxStaticScale`
     * шириной `(maxStaticScale - 1) * boundlessFactor` в каждую сторону.
     * Если `zoom` попадает в коридор - [BoundlessMode.On], иначе [BoundlessMode.Off],
     * если текущий режим [BoundlessMode.Off], или null.
     *
     * @param boundlessFactor коэффициент коридора
     * @param zoom текущий зум
     * @param viewSize текущий размер view
     * @param contentSize размер контента
     * @param mode текущее состояние режима "закрашивания краев"
     * @param isBoundless состояние ключа `закрашивания краев` (вкл/выкл)
     *
     * @return состояние режима после проверки вхождения в коридор
     */
    override fun calculateBoundlessMode(
        boundlessFactor: Float,
        limit: Float,
        zoom: Float,
        viewSize: Float,
        contentSize: Float,
        mode: BoundlessMode?,
        isBoundless: Boolean
    ): BoundlessMode? {
        // With the switch off the mode is always null, whatever the current mode is.
        if (!isBoundless) return null

        val scaleByPortrait = viewSize / contentSize

        val scaleByAlbum = contentSize / viewSize

        // Equal sizes give maxStaticScale = 1 and a corridor of width 0, so no mode is reported.
        val checkByScale =
            (contentSize == viewSize).not()

        return if (checkByScale) {
            val maxStaticScale = max(scaleByPortrait, scaleByAlbum)
            val diff = (maxStaticScale - 1) * boundlessFactor
            // With maxStaticScale 1.78 and boundlessFactor 0.1, diff is 0.078, so a zoom from
            // about 1.70 to 1.86 turns the mode On.
            if (zoom - maxStaticScale in -diff..diff) {
                BoundlessMode.On
            } else {
                // Outside the corridor On is dropped to null, while Off persists.
                when (mode) {
                    null -> null
                    BoundlessMode.On -> null
                    BoundlessMode.Off -> BoundlessMode.Off
                }
            }
        } else {
            null
        }
    }

    /**
     * Высчитывает текущий zoom и offset.
     * Алгоритм вычисления:
     * 1. Новый zoom это `scale * zoomChange`, ограниченный [minScale] и [maxScale]
     * 2. Смещение от фокуса это `(offset - центр view - centroid) / scale`
     * 3. Новый offset это `centroid + pan` с поправкой на изменение масштаба относительно фокуса
     *
     * @param offset текущее смещение
     * @param pan смещение pan по X и Y
     * @param zoomChange изменение zoom
     * @param scale текущий zoom
     * @param centroid центроид жеста
     * @param minScale минимальный scale, который можно применить к view
     * @param maxScale максимально возможный scale, который можно применить
     * @param size размеры view
     *
     * @return итоговый zoom и offset
     */
    override fun calculateNewScaleAndOffset(
        offset: Offset,
        pan: Offset,
        zoomChange: Float,
        scale: Float,
        centroid: Offset,
        minScale: Float,
        maxScale: Float,
        size: IntSize
    ): Pair<Float, Offset> {
        // Считаем новый Scale
        val newScaleUnbounded = scale * zoomChange

        // Ограничиваем его границами
        val newScale = newScaleUnbounded.coerceIn(minScale, maxScale)

        // Считаем переменные, которые необходимы для дальнейших вычислений
        val offsetFromCenter = offset - Offset(
            size.width.toFloat(),
            size.height.toFloat()
        ) / 2f - centroid

        // offsetFromFocus * scale equals offsetFromCenter, so scaleOffset = -offsetFromCenter *
        // (newScale / scale - 1). A scale of 0 would make this NaN.
        val offsetFromFocus = offsetFromCenter / scale

        // When clamping leaves newScale == scale, this is zero and only pan moves the picture.
        // Doubling from 1 to 2 gives -offsetFromCenter.
        val scaleOffset = -offsetFromFocus * scale * (newScale / scale - 1f)

        // Считаем новый offset с учётом пана
        val newOffset = centroid + pan + scaleOffset

        return newScale to newOffset
    }

    override fun calculateReleasedOffsetAndZoom(
        viewWidth: Float,
        viewHeight: Float,
        scaleTolerance: Float,
        zoom: Float,
        offset: Offset,
        isBoundless: Boolean
    ): Pair<Float, Offset> {
        // With the switch off, release keeps zoom and offset unchanged, with no snapping.
        if (isBoundless.not()) return zoom to offset
        val maxStaticScale = max(viewWidth / viewHeight, viewHeight / viewWidth)
        // For a 1.78 view and tolerance 0.1, the snap corridor is 1.70..1.86.
        val scaleDiff = (maxStaticScale - 1) * scaleTolerance
        return when {
            // The corridor is checked first. Inside it zoom snaps exactly to maxStaticScale and
            // the offset is recentred.
            zoom - maxStaticScale in -scaleDiff..scaleDiff -> maxStaticScale to Offset.Zero
            // Releasing below the corridor resets to no zoom. Above it, zoom and offset are kept.
            zoom < maxStaticScale - scaleDiff -> 1f to Offset.Zero
            else -> zoom to offset
        }
    }

    /**
     * Считает текущее состояние Zoom, исходя из текущих переменных и направления масштабирования.
     * Направление: `zoom > previousZoom` - [ZoomState.ZoomDirection.In],
     * `zoom < previousZoom` - [ZoomState.ZoomDirection.Out], иначе направление из [currentZoomState].
     * Если ключ "закрашивания краев" включён:
     * 1. Если `zoom` в коридоре `±(maxStaticScale - 1) * boundlessFactor` вокруг `maxStaticScale` - [ZoomState.Boundless]
     * 2. Если `zoom` выше коридора - [ZoomState.Zoom]
     * 3. Если `zoom > 1` - [ZoomState.Default] с направлением, иначе [ZoomState.Default] без направления
     * Если ключ выключен: [ZoomState.Zoom] с `previousZoom`, если он больше 1, иначе [ZoomState.Default] без направления.
     *
     * @param zoom заданное значение zoom
     * @param boundlessFactor коэффициент коридора
     * @param previousZoom предыдущее значение zoom
     * @param viewWidth ширина view
     * @param viewHeight высота view
     * @param isBoundless состояние ключа "закрашивания краев"
     * @param currentZoomState текущее состояние zoom
     *
     * @return новое вычисленное состояние zoom
     */
    override fun getZoomState(
        zoom: Float,
        boundlessFactor: Float,
        previousZoom: Float,
        viewWidth: Float,
        viewHeight: Float,
        isBoundless: Boolean,
        currentZoomState: ZoomState
    ): ZoomState {
        return if (isBoundless) {
            // dynamic boundless
            val maxStaticScale = max(viewHeight / viewWidth, viewWidth / viewHeight)
            val scaleDiff = (maxStaticScale - 1) * boundlessFactor

            // An unchanged zoom keeps the previous direction, which may be null.
            val direction = when {
                zoom > previousZoom -> ZoomState.ZoomDirection.In
                zoom < previousZoom -> ZoomState.ZoomDirection.Out
                else -> currentZoomState.direction
            }

            when {
                // Order matters. The corridor wins, Zoom applies only above it, and between 1 and
                // the corridor the state stays Default with a direction.
                zoom - maxStaticScale in -scaleDiff..scaleDiff -> ZoomState.Boundless(direction)
                zoom > maxStaticScale + scaleDiff -> ZoomState.Zoom(zoom, direction)
                zoom > 1f -> ZoomState.Default(direction)
                else -> ZoomState.Default(null)
            }
        } else {
            // dynamic
            val direction = when {
                zoom > previousZoom -> ZoomState.ZoomDirection.In
                zoom < previousZoom -> ZoomState.ZoomDirection.Out
                else -> currentZoomState.direction
            }
            // This state is built from previousZoom, not zoom; zoom only decides the direction.
            val newZoom = previousZoom

            when {
                newZoom > 1f -> ZoomState.Zoom(newZoom, direction)
                else -> ZoomState.Default(null)
            }
        }
    }
}
