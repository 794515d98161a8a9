/*
 * Constant tag strings for ItemTextView's root, title and value, marked @VisibleForTesting for
 * test lookups.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.annotation.VisibleForTesting

@VisibleForTesting
object ItemTextViewTestTags {

    const val ITEM_TEXT_ROOT = "ItemTextView.root"

    const val ITEM_TEXT_TITLE = "ItemTextView.title"

    const val ITEM_TEXT_VALUE = "ItemTextView.value"
}
