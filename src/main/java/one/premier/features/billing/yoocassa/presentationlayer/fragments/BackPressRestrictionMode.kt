package one.premier.features.billing.yoocassa.presentationlayer.fragments

/**
 * Режимы интерфейса ограничения нажатия системной кнопки "Назад".
 */
sealed class BackPressRestrictionMode {
    /** Показывать диалоговое окно. */
    object Dialog: BackPressRestrictionMode()

    /** Показывать всплывающее сообщение. */
    object Toast: BackPressRestrictionMode()
}
