/*
 * Hosts Compose UI inside a fragment: subclasses supply Content, and each created view is a new
 * ComposeView that renders it.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

abstract class AbstractComposeFragment : Fragment() {

    @Composable
    abstract fun Content(savedInstanceState: Bundle?)

    /**
     * savedInstanceState is passed straight through to Content, so subclasses can restore their
     * state from it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            Content(savedInstanceState)
        }
    }

}
