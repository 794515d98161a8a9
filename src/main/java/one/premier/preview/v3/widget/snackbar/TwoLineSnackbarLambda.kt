package one.premier.preview.v3.widget.snackbar

import kotlinx.coroutines.CoroutineScope
import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xClose
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/*“Двустрочный “Вы подписались на уведомления\nВторая строка текста”*/
private fun twoLineSnackbarLambda(snackbarHostState: SnackbarHostState): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(
        message = "Вы подписались на уведомления.\nВторая строка текста для превью на планшете",
        resolution = SnackbarProperties.Resolution.Android720,
        rightIcon = RightIcon(
            icon = Icons.general.xClose,
            action = {},
        ),
        duration = SnackbarDuration.Short,
        onDismiss = {},
    )
}
