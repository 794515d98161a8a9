package gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings

import gpm.tnt_premier.objects.PostModel

/**
 * Label item for the settings screen.
 *
 * @param title label
 */
class SettingsLabelItem(val title: String) : PostModel
