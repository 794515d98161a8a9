@file:JvmName("ButtonColorsKt")

package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Stable

/**
 * Возвращает набор цветов кнопки (ButtonColors) в зависимости от выбранного типа.
 *
 * Каждый тип (`Primary`, `Secondary`, `Ghost`, `Transparent`) соответствует
 * определённой палитре цветов, реализующей интерфейс [ButtonColors].
 * Цвета определяют фоновый цвет, цвет иконки, текста и другие состояния при нажатии.
 *
 * @param type Тип кнопки из [ButtonProperties.Type], для которого необходимо получить цвета.
 *
 * @return Соответствующий набор цветов [ButtonColors]:
 * - [PrimaryButtonColors] для типа [ButtonProperties.Type.Primary]
 * - [SecondaryButtonColors] для типа [ButtonProperties.Type.Secondary]
 * - [GhostButtonColors] для типа [ButtonProperties.Type.Ghost]
 * - [TransparentButtonColors] для типа [ButtonProperties.Type.Transparent]
 *
 * @throws NoWhenBranchMatchedException если передан неизвестный тип.
 */
@Stable
internal fun getButtonColors(type: ButtonProperties.Type) : ButtonColors = when (type) {
    // The when must list every Type, so a new Type needs a branch here. Each branch returns the
    // same instance on every call.
    ButtonProperties.Type.Primary -> PrimaryButtonColors
    ButtonProperties.Type.Secondary -> SecondaryButtonColors
    ButtonProperties.Type.Ghost -> GhostButtonColors
    ButtonProperties.Type.Transparent -> TransparentButtonColors
}
