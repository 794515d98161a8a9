/*
 * A PostModel entry holding a title, a read-only on/off state and an optional tag.
 */
package gpm.tnt_premier.objects.settings

import gpm.tnt_premier.objects.PostModel

class SettingsToggleItem(
    val tag: String = "",
    val title: String,
    val isToggled: Boolean
) : PostModel
