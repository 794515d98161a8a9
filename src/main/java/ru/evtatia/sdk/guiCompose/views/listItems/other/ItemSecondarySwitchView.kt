package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Switch with secondary title.
 * @param title - Основной текст элемента
 * @param modifier - Модификатор для настройки внешнего вида и поведения.
 * @param checked - состояние переключателя
 * @param enabled - состояние переключателя активно/блокировано
 * @param onClick - действие при нажатии переключателя
 */
@Composable
fun ItemSecondarySwitchView(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // The secondary look comes only from caption1 style and primary title colour. All state,
    // including isLoading, goes to ItemSwitch unchanged.
    ItemSwitch(
        title = title,
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        titleColor = YooTheme.colors.type.primary,
        textStyle = YooTheme.typography.caption1,
        isLoading = isLoading,
        onClick = onClick
    )
}
