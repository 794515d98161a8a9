/*
 * Dispatches exactly one of two patches at once: one shows the drive warning, the other marks the
 * warning check as complete.
 */
package one.premier.features.player.state.prepare.actions

import one.premier.base.redux.api.IRunnableAction
import one.premier.base.redux.api.IStore
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.player.state.prepare.PrepareVideoPatch
import one.premier.base.injector.Injector

data class CheckDriveWarningAction(
    val isAdaptationForCar: Boolean,
) : IRunnableAction {

    private val driveWarningProvider: DriveWarningProvider by lazy {
        Injector.inject(null, DriveWarningProvider::class.java)
    }

    override fun run(store: IStore<*>) {
        // The provider is asked, and so injected, only when the content is adapted for car.
        // Otherwise the check completes straight away.
        if (isAdaptationForCar && driveWarningProvider.isWarningNeedShow()) {
            PrepareVideoPatch.ShowDriveWarning.dispatchTo(store)
        } else {
            PrepareVideoPatch.DriveWarningCheckCompleted.dispatchTo(store)
        }
    }

    override fun toString(): String {
        return "CheckDriveWarningAction(isAdaptationForCar=$isAdaptationForCar)"
    }
}
