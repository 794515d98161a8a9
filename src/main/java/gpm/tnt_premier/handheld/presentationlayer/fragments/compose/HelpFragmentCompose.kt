/*
 * Shows the help screen by handing its Compose content to a feature object resolved from this
 * fragment's Koin scope. The feature's back action pops the parent fragment manager's back stack.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import kotlin.LazyThreadSafetyMode
import one.premier.ui.profile.help.handheld.HelpScreenHandheldUiFeature
import org.koin.android.ext.android.getKoinScope

class HelpFragmentCompose : AbstractComposeProfileScreenFragment() {

    override val screen: String = "help"

    /**
     * The feature is fetched from the scope on first use in Content, then cached for the rest of
     * the fragment's lifetime.
     */
    private val uiFeature by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<HelpScreenHandheldUiFeature>()
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // The feature's back action pops this screen off the parent's back stack.
        uiFeature.Content {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {

        const val TAG: String = "HelpFragmentCompose"

        fun newInstance() = HelpFragmentCompose()
    }
}
