/*
 * Combines three item delegates into one PostAdapter, handing the click callback to the target
 * delegate and the toggle callback to the toggle delegate; both callbacks default to doing
 * nothing.
 */
package gpm.tnt_premier.featureBase.ui.adapters.settings

import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter

class SettingsAdapter(
    onTargetItemClick: (SettingsTargetItem) -> Unit = {},
    onToggleItemToggled: (SettingsToggleItem, isChecked: Boolean) -> Unit = { _, _ -> }
) : PostAdapter(
    SettingsTargetItemAdapter(
        onTargetItemClick
    ),
    SettingsToggleItemAdapter(
        onToggleItemToggled
    ),
    SettingsLabelItemAdapter()
)
