/*
 * Empty Moxy view type that DeviceListPresenter is bound to; it declares no view commands.
 */
package gpm.tnt_premier.featureChangeDevice.list.presenters

import com.arellomobile.mvp.MvpView

internal interface DeviceListViewEx : MvpView
