package one.premier.ui.v3_1.mobile.molecules.toggletext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.toggle.Toggle
import one.premier.ui.v3_1.mobile.molecules.toggle.ToggleProperties
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * Компонент для отображения текста с переключателем (toggle).
 *
 * ToggleText представляет собой компонент, который отображает текстовую метку
 * и переключатель в строке.
 *
 * @param text Текст, который будет отображен рядом с переключателем.
 * @param selected Флаг, указывающий, включен ли переключатель.
 *   По умолчанию: false (переключатель выключен).
 * @param state Состояние переключателя.
 *   По умолчанию: [ToggleProperties.State.Default] - обычное состояние.
 *   В состоянии [ToggleProperties.State.Skeleton] отображается загрузочный плейсхолдер с анимацией shimmer.
 * @param onChange Callback-функция, вызываемая при изменении состояния переключателя.
 *   Параметр boolean указывает новое состояние переключателя.
 *   По умолчанию: пустой callback.
 *
 * ## Особенности:
 * - Текст и переключатель разделены отступом x3 на планшете и x2 на телефоне
 * - Элементы строки выровнены по центру по вертикали
 * - Текст имеет стиль body3 и цвет text темы
 * - В skeleton состоянии отображается плейсхолдер с shimmer-анимацией
 *
 * ## Пример использования:
 * ```
 * ToggleText(
 *     text = "Темная тема",
 *     selected = true,
 *     onChange = { isEnabled -> /* обработка изменения */ }
 * )
 * ```
 */
@Composable
public fun ToggleText(
    text: String,
    selected: Boolean = false,
    state: ToggleProperties.State = ToggleProperties.State.Default,
    onChange: (Boolean) -> Unit = {}
) {
    // Skeleton replaces the whole row, so text and onChange are ignored while loading. Toggle
    // never receives the Skeleton state from this function.
    if (state == ToggleProperties.State.Skeleton) {
        Skeleton()
    } else {
        // All other states are passed on unchanged, so Toggle decides how each one looks.
        ToggleTextImpl(text, selected, state, onChange)
    }
}

/**
 * Внутренняя реализация skeleton-состояния toggle-текста.
 *
 * Отображает загрузочную анимацию с фиксированными размерами
 * в соответствии с токенами дизайн-системы.
 */
@Composable
private fun Skeleton() {
    // The size comes from fixed tokens rather than the text, so the placeholder never changes with
    // the label length. The clip comes before shimmerEffect so the shimmer is drawn inside the
    // rounded corners.
    Spacer(
        modifier = Modifier
            .size(width = ToggleTextTokens.SKELETON_WIDTH, height = ToggleTextTokens.SKELETON_HEIGHT)
            .clip(RoundedCornerShape(CornerRadius.small3X))
            .shimmerEffect(PremierTheme.colorScheme.bgSecondary)
    )
}

/**
 * Внутренняя реализация toggle-текста.
 *
 * Строит компоновку с текстом и переключателем.
 *
 * @param text Текст для отображения.
 * @param selected Состояние включения переключателя.
 * @param state Состояние переключателя.
 * @param onChange Callback изменения состояния переключателя.
 */
@Composable
private fun ToggleTextImpl(
    text: String,
    selected: Boolean,
    state: ToggleProperties.State,
    onChange: (Boolean) -> Unit
) {
    // На планшете отступ между текстом и переключателем больше
    val spacing = if (LocalDeviceScreenConfiguration.current.isTablet) Spacing.x3 else Spacing.x2

    // spacedBy puts the gap only between the text and the toggle, with none at the row's edges.
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = PremierTheme.colorScheme.text,
            style = PremierTheme.typography.body3
        )

        // This function keeps no copy of selected. The shown position comes from the caller, which
        // must pass the new value from onChange back in.
        Toggle(
            state = state,
            selected = selected,
            onChange = onChange
        )
    }
}
