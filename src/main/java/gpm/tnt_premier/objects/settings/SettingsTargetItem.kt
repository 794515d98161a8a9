/*
 * A PostModel entry with a required title and an optional tag.
 */
package gpm.tnt_premier.objects.settings

import gpm.tnt_premier.objects.PostModel

class SettingsTargetItem(
    val tag: String = "",
    val title: String
) : PostModel
