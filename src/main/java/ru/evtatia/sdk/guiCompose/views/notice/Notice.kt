package ru.evtatia.sdk.guiCompose.views.notice

/**
 * One snackbar message for [NoticeService.showNotice]: its look (type), text and an optional action
 * label with the handler run when the action is pressed.
 */
class Notice(
    val type: Type,
    val text: String,
    val action: String? = null,
    val onClick: (() -> Unit)? = null,
) {
    enum class Type { NORMAL, ALERT, SUCCESS }

    companion object {
        fun alert(message: String, action: String? = null, onClick: (() -> Unit)? = null): Notice =
            Notice(Type.ALERT, message, action, onClick)

        fun success(message: String, action: String? = null, onClick: (() -> Unit)? = null): Notice =
            Notice(Type.SUCCESS, message, action, onClick)
    }
}
