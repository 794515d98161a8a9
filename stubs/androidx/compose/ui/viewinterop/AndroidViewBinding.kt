// Stand-in for the outside library androidx.compose.ui:ui-viewbinding (not served by the Maven
// repository this build uses): AndroidViewBinding, built on AndroidView from compose ui.
@file:JvmName("AndroidViewBindingKt")

package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding once with [factory] and shows its root; [update] runs on the binding after
 * inflation and on each recomposition. As the library documents, fragments that the layout's
 * FragmentContainerViews name go to the fragment manager of the fragment that hosts this
 * composition (else the activity's), and are removed when the binding leaves the composition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    val localView = LocalView.current
    val context = LocalContext.current
    val parentFragment = remember(localView) { runCatching { FragmentManager.findFragment<Fragment>(localView) }.getOrNull() }
    AndroidView(
        factory = { context ->
            val inflater = parentFragment?.layoutInflater ?: LayoutInflater.from(context)
            val binding = factory(inflater, FrameLayout(context), false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        },
    )
    DisposableEffect(context, localView) {
        val fragmentManager = parentFragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
        onDispose {
            val containers = mutableListOf<FragmentContainerView>()
            holder[0]?.root?.let { collectContainers(it, containers) }
            val fragments = containers.mapNotNull { fragmentManager?.findFragmentById(it.id) }
            if (fragmentManager != null && fragments.isNotEmpty() && !fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                fragmentManager.beginTransaction().apply { fragments.forEach(::remove) }.commitAllowingStateLoss()
            }
        }
    }
}

private fun collectContainers(view: View, into: MutableList<FragmentContainerView>) {
    if (view is FragmentContainerView) into += view
    if (view is ViewGroup) for (i in 0 until view.childCount) collectContainers(view.getChildAt(i), into)
}
