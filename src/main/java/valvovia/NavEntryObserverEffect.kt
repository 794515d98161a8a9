/*
 * A disposable effect that builds a BackStackEntryObserver from the entry, the visible-entry list
 * and the enabled flag, and adds it to the entry's lifecycle. It removes that same observer when
 * the effect is disposed, so each effect run leaves no observer behind.
 */
package valvovia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

public class NavEntryObserverEffect(
    private val entry: NavBackStackEntry,
    private val visibleEntries: MutableList<NavBackStackEntry>,
    private val enabled: Boolean
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
      val observer = BackStackEntryObserver(entry, visibleEntries, enabled)
      entry.lifecycle.addObserver(observer)
      return scope.onDispose { entry.lifecycle.removeObserver(observer) }
    }
}
