package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import one.premier.ui_mobile.organisms.tabbar.takeIf

/**
 * Custom MeasurePolicy that lays out measured items in rows of five.
 */
internal class ChunkedFlowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    /**
     * Условие, при котором высота контейнера вмещает все строки;
     * иначе она равна высоте одной строки.
     */
    private val wrapCondition: () -> Boolean
) : MeasurePolicy {

    /**
     * Логика измерения и компоновки элементов:
     * 1. Измерение отобранных элементов и разбиение их на ряды по пять.
     * 2. Расчет итоговых размеров контейнера.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Шаг 1: Измерение элементов и группировка в строки
        val rows = measurables
            .takeIf(5) { wrapCondition() }
            .map { it.measure(constraints) }
            .chunked(5)

        // Конвертация отступов из Dp в пиксели
        val hSpacingPx = horizontalSpacing.roundToPx()
        val vSpacingPx = verticalSpacing.roundToPx()

        // One vertical gap per row after the first.
        val lastRowIndex = rows.lastIndex.coerceAtLeast(0)
        // The first measured item's height stands for every row; it is 0 when nothing is measured.
        val rowHeight = rows.firstOrNull()?.firstOrNull()?.height ?: 0

        // Шаг 2: Вычисление итоговой ширины и высоты
        val width = constraints.maxWidth

        // Example: 3 rows, rowHeight 40, vSpacingPx 8 → 3*40 + 2*8 = 136 when wrapping, otherwise
        // 40.
        val height = when {
            wrapCondition() -> {
                // Высота равна сумме высот всех строк и отступов между ними
                rows.size * rowHeight + lastRowIndex * vSpacingPx
            }
            else -> {
                rowHeight
            }
        }

        // Шаг 3: Размещение элементов
        return layout(width, height) {
            // The placer gets the same wrapCondition and the computed height, so placement matches
            // the measured size.
            val placer = FlowRowPlacer(
                rows = rows,
                hSpacingPx = hSpacingPx,
                constraints = constraints,
                wrapCondition = wrapCondition,
                containerHeight = height,
                rowHeight = rowHeight,
                vSpacingPx = vSpacingPx
            )
            placer.place(this)
        }
    }
}
