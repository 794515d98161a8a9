/*
 * Hosts the password recovery flow inside its own child fragment container. On first creation it
 * places PasswordRecoveryFragment there. It also supplies a FlowNavigator that works on the child
 * fragment manager and slides between screens. Toolbar and system back presses are passed to the
 * first child fragment. Between initUx and onDestroyView it listens for keyboard visibility from
 * the activity, and expands the app bar when the keyboard hides.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import gpm.tnt_premier.featureAuth.R
import gpm.tnt_premier.featureAuth.databinding.FragmentPasswordRecoveryRootBinding
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityListener
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityProvider
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.interfaces.ParentAnimationDurationProvider
import gpm.tnt_premier.navigation.FlowNavigator
import ru.terrakok.cicerone.commands.Command
import toothpick.config.Module

class PasswordRecoveryRootFragment : BaseViewBindingFragment<FragmentPasswordRecoveryRootBinding>(), OnBackPressedListener,
    ParentAnimationDurationProvider, KeyboardVisibilityListener {
    companion object {
        /**
         * Used here as the local cicerone tag, and by PasswordRecoveryFragment to look up its
         * router. Both uses rely on this one value.
         */
        val PASSWORD_RECOVERY_ROOT_CICERONE_TAG: String = "PasswordRecoveryRootFragment"

        fun newInstance() = PasswordRecoveryRootFragment()
    }

    override fun getLocalCiceroneTag(): String = PASSWORD_RECOVERY_ROOT_CICERONE_TAG


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the child fragment manager restores the existing child, so adding
        // another one would stack a duplicate screen.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, PasswordRecoveryFragment.newInstance())
                .commit()
        }
    }

    override fun provideNavigator(activity: FragmentActivity): FlowNavigator =
        object : FlowNavigator(activity, R.id.fragmentContainer, childFragmentManager) {
            override fun setupFragmentTransaction(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction
            ) {
                // Animations are set only when a screen is already shown, so the first screen
                // appears without sliding. The last two animations apply when popping back.
                if (currentFragment != null) {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                    )
                }
            }
        }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().toolbar.setNavigationOnClickListener {
            handleOnBackPressed()
        }

        (activity as? KeyboardVisibilityProvider)?.addKeyboardVisibilityListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? KeyboardVisibilityProvider)?.removeKeyboardVisibilityListener(this)
    }

    override fun onBackPressed() {
        handleOnBackPressed()
    }

    fun handleOnBackPressed() {
        // Only the first child fragment is asked. If there is none, or it is not an
        // OnBackPressedListener, the back press does nothing.
        val fragmentToHandleBackPress = childFragmentManager.fragments.firstOrNull()
        if (fragmentToHandleBackPress is OnBackPressedListener) {
            fragmentToHandleBackPress.onBackPressed()
        }
    }

    override fun getAnimationDuration(): Long {
        // The platform's medium animation time, in milliseconds.
        return resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }
    override fun hideKeyboard() {
        // Expands the app bar with animation when the keyboard hides. Showing the keyboard changes
        // nothing.
        requireBinder().appBar.setExpanded(true, true)
    }

    override fun showKeyboard() {
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentPasswordRecoveryRootBinding =
        FragmentPasswordRecoveryRootBinding.inflate(inflater)

    /**
     * Same scope setup as PasswordRecoveryFragment, except that the caller's moduleProvider is
     * passed through unchanged.
     */
    override fun <V : Any?> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) = super.inject(
        target,
        listOf("auth flow scope") + scopesName,
        moduleProvider
    ) { it != "auth flow scope" }
}
