/*
 * Passes each view model action to the custom tabs router and context and executes each state,
 * only while the owner is at least STARTED.
 */
package valvovia

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel

/**
 * Handles state and actions lifecycle collection with lifecycle awareness
 */
class HelpMenuLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: HelpMenuViewModel,
    private val customTabsRouter: ICustomTabsRouter,
    private val context: Context
) {
    suspend fun collectWhileStarted() {
        // repeatOnLifecycle cancels both collectors when the lifecycle drops below STARTED and
        // relaunches them on each return. It returns only once the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.actions.collect { it.execute(customTabsRouter, context) } }
            launch { viewModel.state.collect { it.execute() } }
        }
    }
}
