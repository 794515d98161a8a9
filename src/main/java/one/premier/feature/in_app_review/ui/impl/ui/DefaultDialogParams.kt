/*
 * Fixed Russian texts for the two dialog states, plus limits for the review input. The sentReview
 * set leaves its placeholder and close button text empty.
 */
package one.premier.feature.in_app_review.ui.impl.ui

internal object DefaultDialogParams {

    val didNotRate: DialogParams = DialogParams(
        title = "Как вам приложение?",
        description = "Ваши оценки и отзывы помогают нам делать PREMIER лучше",
        placeholder = "Расскажите, что вам не нравится",
        buttonActionText = "Отправить",
        buttonCloseText = "Не сейчас"
    )

    val sentReview: DialogParams = DialogParams(
        title = "Спасибо!",
        description = "Мы все читаем и делаем приложение удобнее для вас",
        placeholder = "",
        buttonActionText = "Хорошо",
        buttonCloseText = ""
    )

    /**
     * These caps and the warning message belong to the free-text field shown in the DidNotRate
     * dialog.
     */
    const val INPUT_MAX_LINES: Int = 6
    const val INPUT_MAX_CHARS: Int = 300
    const val LIMIT_WARNING_TEXT: String = "Вы достигли лимита по символам"
}
