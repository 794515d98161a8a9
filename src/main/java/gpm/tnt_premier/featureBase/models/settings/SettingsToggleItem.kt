/*
 * Settings row data: a tag that defaults to empty, a title and whether the row is toggled.
 */
package gpm.tnt_premier.featureBase.models.settings

import gpm.tnt_premier.objects.PostModel

class SettingsToggleItem(
    val tag: String = "",
    val title: String,
    val isToggled: Boolean
) : PostModel {
}
