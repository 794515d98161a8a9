/*
 * Collects snackbar events from the page's bus while the owner's lifecycle is at least CREATED,
 * and hands each non-null event to a show lambda bound to the host state. Pages that cannot show
 * snackbars return at once without collecting.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import one.premier.base.composekit.presentationlayer.AbstractSnackbarPage
import one.premier.ui_core.snackbar.SnackbarHostState

public class SnackbarFlowCollector(
  private val page: AbstractSnackbarPage,
  private val owner: LifecycleOwner,
  private val hostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
      if (!page.canShowSnackbar) return
      // collectLatest cancels the handling of an event still being shown when a newer event
      // arrives.
      page.snackBarBus.snackbarFlow
        .flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
        .filterNotNull()
        .collectLatest(SnackbarShowLambda(hostState))
    }

}
