package one.premier.handheld.presentationlayer.dialogs

/**
 * Обработчик результатов, возвращаемых с диалоговых окон
 */
@Deprecated("Нужно удалить этот интерфейс. Он провоцирует нарушения жизненного цикла Fragment API.")
interface DialogResultListener {
    /** Вызывается при подтверждающем действии */
    fun onAction()

    /** Вызывается при отмене */
    fun onCancel()

    /** Вызывается при закрытии диалога */
    fun onDismiss(manual: Boolean)
}
