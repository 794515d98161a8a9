/*
 * Declares a presenter that adds nothing to BasePresenter over DeviceListViewEx, and
 * @InjectViewState lets Moxy give it a view state.
 */
package gpm.tnt_premier.featureChangeDevice.list.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.featureBase.presenters.BasePresenter

import javax.inject.Inject

@InjectViewState
internal class DeviceListPresenter @Inject constructor() :
    BasePresenter<DeviceListViewEx>()
