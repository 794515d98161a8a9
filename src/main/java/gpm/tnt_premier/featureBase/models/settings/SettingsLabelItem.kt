/*
 * A list item that carries only a title and fits wherever a PostModel is expected.
 */
package gpm.tnt_premier.featureBase.models.settings

import gpm.tnt_premier.objects.PostModel

class SettingsLabelItem(val title: String) : PostModel
