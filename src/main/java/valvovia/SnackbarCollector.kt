/*
 * Forwards snackbar messages from the page's bus to the host state while the lifecycle is at least
 * CREATED, dropping nulls. collectLatest cancels a still-running SnackbarShower when a newer
 * message arrives, and a page with canShowSnackbar false collects nothing.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.ui_core.snackbar.SnackbarHostState

internal class SnackbarCollector(
    private val page: AbstractPage,
    private val lifecycle: LifecycleOwner,
    private val snackBar: SnackbarHostState
) {
    suspend operator fun invoke() {
        if (page.canShowSnackbar) {
            page.snackBarBus.snackbarFlow
                .flowWithLifecycle(lifecycle.lifecycle, Lifecycle.State.CREATED)
                .filterNotNull()
                .collectLatest(SnackbarShower(snackBar))
        }
    }
}
