/*
 * Reports screen open and close events as fragments start and stop, but only while the whole app
 * process is in the resumed state. Fragment classes named by the exclusion provider are ignored in
 * both directions. A start calls the open handler with no argument, while a stop passes the
 * fragment to the close handler and also needs the hosting activity to be resumed.
 */
package gpm.premier.component.presentationlayer.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlin.reflect.KClass
import org.koin.java.KoinJavaComponent

internal class FragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Read once when the callback is created, so the set of skipped fragment classes stays fixed
     * afterwards.
     */
    private val excludedTypes: List<KClass<*>> =
        KoinJavaComponent.getKoin().get<ExcludedNavigationFragmentProvider>().get()

    private val openHandler by KoinJavaComponent.getKoin().inject<ScreenOpenHandler>()

    private val closeHandler by KoinJavaComponent.getKoin().inject<ScreenCloseHandler>()

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (excludedTypes.any { it.isInstance(f) }) return
            openHandler()
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        // A fragment with no activity, or whose activity is not resumed, produces no close event.
        if (f.activity?.lifecycle?.currentState != Lifecycle.State.RESUMED) return

        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (excludedTypes.any { it.isInstance(f) }) return
            closeHandler(f)
        }
    }
}
