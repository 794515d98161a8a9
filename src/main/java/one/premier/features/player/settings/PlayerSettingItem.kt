/*
 * Pairs one player setting with a flag marking it as selected.
 */
package one.premier.features.player.settings

internal data class PlayerSettingItem(
    val isSelected: Boolean,
    val setting: PlayerSetting,
)
