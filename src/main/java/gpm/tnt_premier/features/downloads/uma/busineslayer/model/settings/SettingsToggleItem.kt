package gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings

import gpm.tnt_premier.objects.PostModel

/**
 * Toggle item for the settings screen.
 *
 * @param tag of the item
 * @param title title of the item
 * @param isToggled defines if the toggle is on or off
 */
class SettingsToggleItem(
    val tag: String = "",
    val title: String,
    val isToggled: Boolean
) : PostModel
