/*
 * Runs one of eight small UI or request side effects chosen by action, casting value to the type
 * that branch needs. handler is a guard in branches 0, 1, 4 and the default, and supplies the
 * value in 3, 5 and 6. Pairing an action with a value of the wrong type fails with
 * ClassCastException at the cast.
 */
package valvovia

import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.material3.TooltipState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.navigationevent.NavigationEventDispatcher
import io.ktor.client.plugins.expectSuccessAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import one.premier.composeatomic.modifiers.safeRequestFocus
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel

@Suppress("UNCHECKED_CAST")
class MultiActionLambda8(
  private val action: Int,
  private val handler: Boolean,
  private val value: Any?
): suspend (Any?) -> Unit {

  // Variant 2 receives its flag as the argument, variant 5 its request builder.
  override suspend fun invoke(arg: Any?) {
    // Any action outside 0 to 6 takes the FocusManager branch.
    when (action) {
      0 -> if (handler) { (value as FocusRequester).safeRequestFocus() }
      1 -> if (!handler) { (value as SecureTextFieldController).passwordInputTransformation.hide() }
      2 -> if (!(arg as Boolean)) { (value as TooltipState).dismiss() }
      3 -> (value as (Boolean) -> Unit).invoke(!handler)
      4 -> if (!handler) { (value as HelpMenuViewModel).onShown() }
      // computeIfAbsent stores handler only when the request has no expectSuccess attribute yet,
      // so a value already set on the builder is kept.
      5 -> (arg as HttpRequestBuilder).attributes.computeIfAbsent(expectSuccessAttributeKey) { handler
      }
      6 -> (value as NavigationEventDispatcher).isEnabled = handler
      else -> if (handler) { (value as FocusManager).clearFocus() }
    }
  }
}
