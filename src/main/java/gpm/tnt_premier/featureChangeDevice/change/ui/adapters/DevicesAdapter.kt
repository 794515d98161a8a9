/*
 * A list adapter whose only row delegate is DeviceInfoAdapter, sharing one optional click
 * callback.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice

class DevicesAdapter(
    onItemClick: ((itemDevice: ItemDevice) -> Unit)?,
) : PostAdapter(DeviceInfoAdapter(onItemClick))
