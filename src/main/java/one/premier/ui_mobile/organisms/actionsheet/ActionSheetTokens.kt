package one.premier.ui_mobile.organisms.actionsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shadow.RoundCornerShadow
import one.premier.ui_mobile.theme.PremierTheme

/**
 * === Design-токены семейства ActionSheet ===
 * Размеры, отступы, тени и типографика для action sheet на Android.
 *
 * @property MAX_TABLET_WIDTH максимальная ширина action sheet на планшете
 * @property INDICATOR_WIDTH ширина drag-индикатора для мобильного action sheet
 * @property INDICATOR_HEIGHT высота drag-индикатора для мобильного action sheet
 * @property SHADOW_BLUR_RADIUS радиус размытия тени
 * @property SHADOW_OFFSET_Y вертикальный offset тени
 * @property SHADOW_CORNER_RADIUS радиус скруглений тени
 * @property CONTEXT_MIN_WIDTH минимальная ширина контекстного поп-апа
 * @property CONTEXT_HORIZONTAL_PADDING горизонтальный inset контентного блока context sheet
 * @property CONTEXT_VERTICAL_PADDING вертикальный inset контентного блока context sheet
 * @property CONTEXT_ACTIONS_SPACING зазор между action-секциями context sheet
 * @property CONTEXT_TAIL_WIDTH ширина хвостика context sheet
 * @property CONTEXT_TAIL_HEIGHT высота хвостика context sheet
 * @property CONTEXT_TAIL_OVERLAP визуальное перекрытие хвостика с телом context sheet
 * @property TAIL_ROTATION поворот хвостика дропдауна
 * @property CONTEXT_MAX_WIDTH верхняя граница ширины контекстного поп-апа
 */
object ActionSheetTokens {
    /** Минимальная ширина контекстного action sheet */
    val CONTEXT_MIN_WIDTH: Dp = 243.dp

    /** Внутренние отступы и зазоры контента контекстного action sheet */
    val CONTEXT_HORIZONTAL_PADDING: Dp = Padding.x6
    /**
     * The vertical inset comes from the shared Padding scale, so a change to Padding also resizes
     * the context sheet content.
     */
    val CONTEXT_VERTICAL_PADDING: Dp = Padding.x4
    /**
     * The gap between action sections also follows Padding, not a fixed dp value.
     */
    val CONTEXT_ACTIONS_SPACING: Dp = Padding.x2

    /** Ширина хвостика контекстного dropdown-а */
    val CONTEXT_TAIL_WIDTH: Dp = 46.dp

    /** Высота хвостика контекстного dropdown-а */
    val CONTEXT_TAIL_HEIGHT: Dp = 16.dp

    /** Визуальное перекрытие хвостика с телом меню. */
    val CONTEXT_TAIL_OVERLAP: Dp = 1.dp

    /** Максимальная ширина action sheet на планшете */
    val MAX_TABLET_WIDTH: Dp = 440.dp

    // --- Пропорции drag-индикатора для мобильного action sheet ---
    val INDICATOR_WIDTH: Dp = 36.dp
    /**
     * At 36 by 4dp the indicator is a 9:1 bar.
     */
    val INDICATOR_HEIGHT: Dp = 4.dp

    // --- Параметры тени ---
    val SHADOW_BLUR_RADIUS: Dp = 34.dp
    /**
     * This offset is negative, so actionSheetShadow passes a dy of -16dp to setShadowLayer and the
     * shadow moves up. It falls over the sheet's top edge rather than below it, and the 34dp blur
     * spreads from that raised copy of the shape.
     */
    val SHADOW_OFFSET_Y: Dp = (-16).dp
    /**
     * This radius comes from the Padding scale rather than Rounding, so it changes with spacing
     * tokens and not with corner tokens.
     */
    val SHADOW_CORNER_RADIUS: Dp = Padding.x12

    /** Верхняя граница для планшета в ветке с контекстным поп-апом */
    val CONTEXT_MAX_WIDTH: Dp = MAX_TABLET_WIDTH

    // --- Поворот хвостика дропдауна ---
    const val TAIL_ROTATION = 180f

    /**
     * 3-слойный мягкий shadow для context sheet.
     */
    @Composable
    @ReadOnlyComposable
    @Stable
    fun contextShadow(): PersistentList<RoundCornerShadow> = persistentListOf(
        RoundCornerShadow(
            60.dp,
            20.dp,
            PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.28f).toArgb(),
        ),
        RoundCornerShadow(
            24.dp,
            16.dp,
            PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.10f).toArgb(),
        ),
        RoundCornerShadow(
            16.dp,
            4.dp,
            PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.10f).toArgb(),
        ),
    )

    // --- Формы углов container-а для мобильной ветки ---
    val shapeMobile: Shape
        get() = RoundedCornerShape(topStart = Rounding.m, topEnd = Rounding.m, bottomStart = Rounding.XS5, bottomEnd = Rounding.XS5)

    // --- Типографика ---

    /** Типографика заголовка */
    @Composable
    @ReadOnlyComposable
    fun headingTypography(): TextStyle = PremierTheme.typography.heading2

}
