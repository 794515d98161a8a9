/*
 * Maps each profile-config state from a flow onto MainStore actions sent through the controller's
 * dispatcher: loading is ignored, absence and failure become Fail, and a loaded config is combined
 * with the profile into Success.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigLoading
import gpm.tnt_premier.objects.account.ProfileConfigNone
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.apptabs.presentationlayer.controllers.MainController
import one.premier.features.apptabs.presentationlayer.stores.MainStore

class MainProfileConfigCollector(private val controller: MainController) : FlowCollector<ProfileConfigEntity> {
    override suspend fun emit(value: ProfileConfigEntity) {
        when (value) {
            ProfileConfigLoading -> { /* ничего не делаем */ }

            // A missing config counts as a failure with no error object.
            ProfileConfigNone -> MainStore.Action(Fail(null)).let(controller.dispatcher::handle)

            is ProfileConfigFail -> MainStore.Action(Fail(value.error)).let(controller.dispatcher::handle)

            is ProfileConfigLoaded -> {
                // The profile is fetched only once the config is loaded, and feeds both the
                // Success payload and the child flag.
                val profile = controller.loadProfile()
                // A null profile gives a child flag of false because of the == true comparison.
                MainStore.Action(Success(controller.getProfileResult(value, profile)), profile?.isChild == true).let(controller.dispatcher::handle)
                // Always dispatched after the Success action for a loaded config.
                controller.dispatcher.handle(MainStore.ReplaceFragment)
            }
        }
    }
}
