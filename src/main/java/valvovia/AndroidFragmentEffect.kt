/*
 * Puts a fragment of fragmentClass into the container view when a Compose disposable effect
 * starts, reusing one already found by the container's id. A new fragment comes from the manager's
 * fragment factory, gets the saved state held in fragmentState and the arguments, and is added
 * synchronously, tagged with containerId as text. The manager, the fragment, fragmentState and a
 * shared flag go to the returned disposal object.
 */
package valvovia

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.`AndroidFragmentKt$AndroidFragment$3$1$fragment$1$1`
import androidx.fragment.compose.`AndroidFragmentKt$AndroidFragment$3$1$invoke$$inlined$onDispose$1`
import androidx.fragment.compose.FragmentState
import kotlin.jvm.internal.Ref

class AndroidFragmentEffect(
    val fragmentManager: FragmentManager,
    val container: ContainerHolder,
    val context: Context,
    val fragmentClass: Class<*>,
    val factoryState: State<(Fragment) -> Unit>,
    val fragmentState: FragmentState,
    val arguments: Bundle,
    val containerId: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Shared with the lifecycle observer and the disposal result; it stays false unless the
        // add happens after the manager has saved its state.
        val skipPendingOperations = Ref.BooleanRef()
        var fragment = fragmentManager.findFragmentById(container.container.id)
        if (fragment == null) {
            // No fragment in the container yet: create it with its saved state and add it
            fragment = fragmentManager.fragmentFactory.instantiate(
                context.classLoader,
                fragmentClass.name
            )
            // Saved state and arguments are set before the add, since Fragment rejects
            // setInitialSavedState once it is added.
            fragment.setInitialSavedState(fragmentState.state.value)
            fragment.arguments = arguments
            val ft = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(
                    container.container,
                    fragment,
                    containerId.toString()
                )

            // Once the state is saved, the commit has to allow state loss
            if (fragmentManager.isStateSaved) {
                skipPendingOperations.element = true
                fragment.lifecycle.addObserver(
                    `AndroidFragmentKt$AndroidFragment$3$1$fragment$1$1`(
                        skipPendingOperations,
                        fragment
                    )
                )
                // commitNow would throw once the state is saved, so this path uses the state-loss
                // variant.
                ft.commitNowAllowingStateLoss()
            } else {
                // If the state isn't saved, we can commit normally
                ft.commitNow()
            }
        }
        fragmentManager.onContainerAvailable(
            container.container
        )
        // The callback is read when the effect runs, so the newest lambda configures the fragment,
        // whether reused or new.
        val update = factoryState.value
        update(fragment)
        return `AndroidFragmentKt$AndroidFragment$3$1$invoke$$inlined$onDispose$1`(
            fragmentManager,
            fragment,
            fragmentState,
            skipPendingOperations
        )
    }
}
