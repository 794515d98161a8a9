/*
 * A title-only entry that can be passed wherever a PostModel is expected.
 */
package gpm.tnt_premier.objects.settings

import gpm.tnt_premier.objects.PostModel

class SettingsLabelItem(
    val title: String
) : PostModel
