/*
 * View contract for the replace-device entry screen; it declares no methods.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.MvpView

interface ReplaceDeviceView : MvpView
