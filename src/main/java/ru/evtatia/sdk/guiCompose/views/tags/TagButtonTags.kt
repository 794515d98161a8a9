package ru.evtatia.sdk.guiCompose.views.tags

/**
 * Обертка для тестов.
 */
object TagButtonTags {

    /**
     *  Обертка для теста для контейнера.
     */
    const val button = "Tag.button"

    /**
     *  Обертка для теста для текста.
     */
    const val text = "Tag.text"
}
