/*
 * Pairs a setting with whether it is currently selected, and hands label building to the setting
 * itself.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import android.content.Context

data class PlayerSettingItem(
    val isSelected: Boolean,
    val setting: PlayerSetting,
) {
    fun displayName(context: Context): String = setting.displayName(context = context)
}
