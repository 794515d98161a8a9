/*
 * Collects one of the account manager's profile flows for the main view model, with mode 0
 * following profileConfigState and any other mode following profileState. collectLatest cancels a
 * running ProfileStateCollector body whenever a newer value arrives, and invoke suspends for as
 * long as the flow keeps emitting.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProfileConfigObserver(
    val viewModel: MainViewModel,
    val mode: Int
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(this.mode){
            0 -> {
                val flow = MainViewModel.`_access$getAccountManager`(this.viewModel).profileConfigState()
                // The collector receives the same mode, 0 here and 1 below.
                flow.collectLatest(ProfileStateCollector(this.viewModel, null, 0))
            }
            else -> {
                val flow = MainViewModel.`_access$getAccountManager`(this.viewModel).profileState()
                flow.collectLatest(ProfileStateCollector(this.viewModel, null, 1))
            }
        }
    }
}
