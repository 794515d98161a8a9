package ru.evtatia.sdk.guiCompose.views.listItems.other

/**
 * Values follow the "ItemSwitch.<part>" pattern used by the other tag objects.
 */
object ItemSwitchTestTags {
    /** Корень строки свитча. */
    const val ITEM_SWITCH_ROOT = "ItemSwitch.root"

    /** Переключатель свитча. */
    const val ITEM_SWITCH_SWITCH = "ItemSwitch.switch"

    /** Текстовая часть свитча. */
    const val ITEM_SWITCH_TITLE = "ItemSwitch.title"
}
