package ru.evtatia.sdk.guiCompose.views.form

/**
 * Object containing test tags for the TextInputView composable.
 *
 * These tags are used to identify different elements within the TextInputView
 * during UI testing.
 */
object TextInputViewTestTags {
    /**
     * Tag for the root element of the TextInputView.
     */
    const val TEXT_INPUT_ROOT = "TextInputView.root"

    /**
     * Tag for the text field within the TextInputView.
     */
    const val TEXT_INPUT_FIELD = "TextInputView.field"

    /**
     * Tag for the error message of the TextInputView.
     */
    const val TEXT_INPUT_ERROR = "TextInputView.error"

    /**
     * Tag for the action button within the TextInputView.
     */
    const val TEXT_INPUT_ACTION = "TextInputView.action"
}
