/*
 * Base fragment whose whole UI is a ComposeView created in onCreateView and filled with the
 * subclass's Content. Subclasses may adjust that view through modifyComposeView before content is
 * set, and reach navigation through navigator or the activity's appNavigator.
 */
package one.premier.base.composekit.presentationlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.AppNavigator

abstract class AbstractComposeFragment: Fragment() {

    @Composable
    abstract fun Content(savedInstanceState: Bundle?)

    /**
     * Called on the new ComposeView before setContent, so an override can configure the view
     * before any composition starts; the default does nothing.
     */
    open fun modifyComposeView(modify: ComposeView) = Unit

    val navigator: AbstractNavigator? get() = AbstractNavigator.fromContext(requireActivity())

    open val appNavigator: AppNavigator? get() =
        (activity as? AppNavigationOwner<*>)?.appNavigator


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            modifyComposeView(this)
            setContent {
                Content(savedInstanceState)
            }
        }
    }
}
