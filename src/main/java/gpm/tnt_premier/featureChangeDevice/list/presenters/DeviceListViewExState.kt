/*
 * View state for DeviceListViewEx, which has no view methods, so it holds no commands to replay.
 */
package gpm.tnt_premier.featureChangeDevice.list.presenters

import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `DeviceListViewEx$$State` : MvpViewState<DeviceListViewEx>(),
    DeviceListViewEx
