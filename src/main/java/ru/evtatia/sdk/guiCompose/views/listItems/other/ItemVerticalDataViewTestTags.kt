/*
 * String constants tagging ItemVerticalDataView's root, title and value, each prefixed with the
 * view's name.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

object ItemVerticalDataViewTestTags {

    const val VERTICAL_DATA_ROOT = "ItemVerticalDataView.root"

    const val VERTICAL_DATA_TITLE = "ItemVerticalDataView.title"

    const val VERTICAL_DATA_VALUE = "ItemVerticalDataView.value"
}
