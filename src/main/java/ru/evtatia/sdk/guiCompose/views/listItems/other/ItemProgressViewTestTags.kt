/*
 * Tag strings for the progress item, each prefixed "ItemProgressView.", which UI tests use to find
 * its root, title, value and subtitle.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

object ItemProgressViewTestTags {
    /** Корень прогресс-компонента. */
    const val ITEM_PROGRESS_ROOT = "ItemProgressView.root"

    /** Заголовок. */
    const val ITEM_PROGRESS_TITLE = "ItemProgressView.title"

    /** Значение. */
    const val ITEM_PROGRESS_VALUE = "ItemProgressView.value"

    /** Подзаголовок. */
    const val ITEM_PROGRESS_SUBTITLE = "ItemProgressView.subtitle"
}
