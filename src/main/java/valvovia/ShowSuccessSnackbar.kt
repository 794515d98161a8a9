/*
 * Shows a success snackbar with message as its title when success is non-null; a null success
 * skips it, while false still shows it.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_core.snackbar.SnackbarProperties

class ShowSuccessSnackbar(
  private val success: Boolean?,
  private val hostState: SnackbarHostState,
  private val message: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    success ?: return
    hostState.showSnackbar(
      title = message,
      type = SnackbarProperties.Type.Success,
    )
  }
}
