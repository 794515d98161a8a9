/*
 * Holds a settings entry's title, a mutable tag and an optional deferred screen factory.
 */
package gpm.tnt_premier.featureBase.models.settings

import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.objects.PostModel

class SettingsTargetItem(
    var tag: String = "",
    val title: String,
    val target: (() -> FeatureScreen?)? = null

) : PostModel
