package one.premier.preview.v3.widget.snackbar

import kotlinx.coroutines.CoroutineScope
import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/*Вариант длинный заголовок, длинная кнопка*/
private fun longTextSnackbarLambda(snackbarHostState: SnackbarHostState): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(
        title = "У вас идет скачивание.Еще более длинный титульник у снэкбара для превью для планшетов",
        message = "Перейти в загрузки для информации. Тоже длинный текст у снэкбара для превью, тоже длиннее для планшетов",
        resolution = SnackbarProperties.Resolution.Android720,
        buttonRight = ButtonRight(
            buttonText = "В загрузки. Длинный текст кнопки, для того, чтобы текст не уезжал. На планшетах должен быть больше",
            action = {},
        ),
        duration = SnackbarDuration.Short,
        onDismiss = {},
    )
}
