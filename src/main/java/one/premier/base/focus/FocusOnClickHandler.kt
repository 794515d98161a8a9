package one.premier.base.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * Представляет обработчик для запроса фокуса при нажатии клика.
 *
 * @property modifier Модификатор, который следует применить к элементу для подключения FocusRequester.
 * @property isFocused Флаг, указывающий, является ли элемент сфокусированным.
 * @property focusRequester Объект FocusRequester, используемый для запроса фокуса.
 */
data class FocusOnClickHandler(
    val modifier: Modifier,
    val isFocused: Boolean,
    val focusRequester: FocusRequester
) {
    /**
     * Запрашивает фокус, если элемент еще не в фокусе.
     *
     * Выполняет запрос фокуса на элемент, если он не сфокусирован, и возвращает успех операции.
     * Этот показатель успеха (Boolean) позволяет внешнему коду принимать решения
     * на основе результата, например, показывать уведомления или выполнять дополнительные действия.
     *
     * @param context Контекст вызова (ключ для логирования).
     * @param focusDirection Направление фокуса (по умолчанию [FocusDirection.Enter]).
     * @return true, если фокус успешно установлен; false, если элемент уже в фокусе, произошла ошибка или запрос проигнорирован.
     */
    fun requestFocusAfterClick(
        context: String,
        focusDirection: FocusDirection = FocusDirection.Enter
    ): Boolean {
        // An element that already has focus gets false without any request, so false does not by
        // itself mean the request failed.
        if (!isFocused) {
            // useSafeMode is not passed, so in debug mode with the flag off an
            // IllegalStateException from requestFocus reaches the caller.
            return focusRequester.safeRequestFocus(context, focusDirection)
        }
        return false
    }
}
