package gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings

import gpm.tnt_premier.objects.PostModel

/**
 * Target item for the settings screen.
 *
 * @param tag of the item
 * @param title title of the item
 */
class SettingsTargetItem(
    var tag: String = "",
    val title: String
) : PostModel
