/*
 * Supplies a list adapter whose only row delegate renders device entries through
 * DeviceItemAdapter.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters

import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter

class DeviceAdapter(
    onTargetItemClick: (SettingsTargetItem) -> Unit = {},
    onToggleItemToggled: (SettingsToggleItem, Boolean) -> Unit = { _, _ -> }
) : PostAdapter(DeviceItemAdapter())
