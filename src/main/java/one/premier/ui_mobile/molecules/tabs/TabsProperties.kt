/*
 * Describes one tab for Tabs: an id that is matched against the selection, a label for each
 * selection state, and an optional icon.
 */
package one.premier.ui_mobile.molecules.tabs

import androidx.compose.ui.graphics.vector.ImageVector

public object TabsProperties {
    public data class TabItem(
        val id: Int,
        val selectedText: String,
        val unselectedText: String,
        val icon: ImageVector? = null
    ) {
        /**
         * This form uses the same label for both states.
         */
        public constructor(
            id: Int,
            text: String,
            icon: ImageVector? = null
        ) : this(id, text, text, icon)
    }
}
