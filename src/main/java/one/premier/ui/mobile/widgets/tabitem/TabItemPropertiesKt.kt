/*
 * Turns a selection flag into a tab state: selected gives Focus, and unselected gives Active.
 */
@file:JvmName("TabItemPropertiesKt")

package one.premier.ui.mobile.widgets.tabitem

public fun tabItemState(isSelected: Boolean): TabItemProperties.State = if (isSelected) {
    TabItemProperties.State.Focus
} else {
    TabItemProperties.State.Active
}
