/*
 * Derives the tab state from selection: selected tabs use Focus, and all others use Active.
 */
@file:JvmName("TabItemPropertiesKt")

package one.premier.ui_lib.widgets.tabitem

internal fun tabItemState(isSelected: Boolean): TabItemProperties.State {
    return if (isSelected) TabItemProperties.State.Focus else TabItemProperties.State.Active
}
