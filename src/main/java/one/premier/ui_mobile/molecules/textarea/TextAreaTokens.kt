package one.premier.ui_mobile.molecules.textarea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.theme.PremierTheme

/** Токены текстового поля */
@Immutable
internal object TextAreaTokens: BaseTokens {

    /** Высота */
    val height: Dp = 96.dp

    /** Отступы по горизонтали */
    val horizontalContentPadding: Dp = Padding.x8

    /** Отступы по вертикали */
    val verticalContentPadding: Dp = Padding.x6

    /** Тип текста для поля ввода */
    @Composable
    @ReadOnlyComposable
    fun inputTypography(color: Color): TextStyle =
        PremierTheme.typography.caption2.merge(color = color)

    /** Тип текста для плейсхолдера */
    @Composable
    @ReadOnlyComposable
    fun placeholderTypography(): TextStyle = PremierTheme.typography.caption2

    /** Тип текста для сообщения о проверке */
    @Composable
    @ReadOnlyComposable
    fun validationTypography(size: TextAreaProperties.Size): TextStyle =
        when (size) {
            // Exhaustive over Size with no else branch, so a new Size value will not compile until
            // every typography function here maps it.
            TextAreaProperties.Size.L -> PremierTheme.typography.body3
            TextAreaProperties.Size.M -> PremierTheme.typography.caption4
        }

    /** Тип текста для вспомогательного текста */
    @Composable
    @ReadOnlyComposable
    fun additionalTextTypography(size: TextAreaProperties.Size): TextStyle =
        when (size) {
            // Same mapping as validation text: body3 for L and caption4 for M.
            TextAreaProperties.Size.L -> PremierTheme.typography.body3
            TextAreaProperties.Size.M -> PremierTheme.typography.caption4
        }

    /** Радиусы скругления границ */
    val radius: Dp = Rounding.XS2

    /** Толщина границ */
    val borderWidth: Dp = 1.dp

    /** Тип текста для подписи */
    @Composable
    @ReadOnlyComposable
    fun labelTypography(size: TextAreaProperties.Size): TextStyle =
        when (size) {
            // Label and counter share this mapping. At M it matches the helper texts, but at L it
            // is caption3 rather than body3.
            TextAreaProperties.Size.L -> PremierTheme.typography.caption3
            TextAreaProperties.Size.M -> PremierTheme.typography.caption4
        }

    /** Тип текста для счетчика */
    @Composable
    @ReadOnlyComposable
    fun counterTypography(size: TextAreaProperties.Size): TextStyle =
        when (size) {
            // Identical to the label mapping, so the label and the counter render at one text size
            // for each field size.
            TextAreaProperties.Size.L -> PremierTheme.typography.caption3
            TextAreaProperties.Size.M -> PremierTheme.typography.caption4
        }

    /** Максимальное количество символов по умолчанию */
    const val DEFAULT_MAX_CHARS = 300

    /** Максимальное количество строк для лейбла */
    const val MAX_LINES_LABEL = 1

    /** Максимальное количество строк для счетчика */
    const val MAX_LINES_COUNTER = 1

    /** Максимальное количество строк для вспомогательного текста */
    const val MAX_LINES_ADDITIONAL_TEXT = 1

    /** Сообщение об ошибке при наличии значения 'null' в аргументе "Value" */
    val VALUE_NULL_ERROR = generateNullParamError(
        "Value",
        "Default",
        "Disabled"
    )

    /** Сообщение об ошибке при наличии значения 'null' в аргументе "On Value Change" */
    val ON_VALUE_CHANGE_NULL_ERROR = generateNullParamError(
        "OnValueChange",
        "Default",
        "Disabled"
    )
}
