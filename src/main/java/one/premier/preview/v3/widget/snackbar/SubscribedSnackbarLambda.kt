package one.premier.preview.v3.widget.snackbar

import kotlinx.coroutines.CoroutineScope
import one.premier.Icons
import one.premier.icons.layout.alignBottom01
import one.premier.icons.layout.layout
import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/*“Вы подписались на уведомления” Продолжительность бесконечная, кнопка вернуть*/
private fun subscribedSnackbarLambda(snackbarHostState: SnackbarHostState): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(
        message = "Вы подписались на уведомления",
        resolution = SnackbarProperties.Resolution.Android720,
        icon = Icons.layout.alignBottom01,
        buttonRight = ButtonRight(
            buttonText = "Вернуть",
            action = {},
        ),
        duration = SnackbarDuration.Indefinite,
        onDismiss = {},
    )
}
