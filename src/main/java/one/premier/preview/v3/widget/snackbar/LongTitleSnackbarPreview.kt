/*
 * Shows a preview snackbar whose title, message and right-hand button text are all long strings,
 * at Android360 resolution, so the preview shows the layout with long text.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

suspend fun LongTitleSnackbarPreview(hostState: SnackbarHostState) {
    // Sets a text button on the right where the other previews set an icon. Its click handler does
    // nothing.
    hostState.showSnackbar(
        title = "У вас идет скачивание длинный титульник у снэкбара для превью",
        message = "Перейти в загрузки для информации. Тоже длинный текст у снэкбара для превью",
        buttonRight = ButtonRight(
            text = "В загрузки. Длинный текст кнопки, для того, чтобы текст не уезжал",
            onClick = {},
        ),
        duration = SnackbarDuration.Short,
        resolution = SnackbarProperties.Resolution.Android360,
    ) {}
}
