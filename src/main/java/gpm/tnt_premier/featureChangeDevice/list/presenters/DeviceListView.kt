/*
 * Names the paging view contract for device items, though DeviceListFragment implements
 * PagingView<ItemDevice> directly and not this interface.
 */
package gpm.tnt_premier.featureChangeDevice.list.presenters

import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice

internal interface DeviceListView : PagingView<ItemDevice>
