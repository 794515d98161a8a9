/*
 * Drives screen navigation through one FragmentManager and one container view: replacing screens
 * on the back stack, popping it, showing dialogs at most once, and adding or removing overlay
 * fragments in the container. Callers look up an instance with fromContext, which asks the Context
 * for a system service named NAME, so that Context must return the navigator under that name.
 */
package gpm.premier.component.presentationlayer.navigation

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class AbstractNavigator(val fragmentManager: FragmentManager, @IdRes val containerId: Int) {

    open fun replace(fragment: Fragment, transition: Int = FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentTag: String? = null) {
        // A containerId of -1 turns replace into a no-op. No other method checks for it.
        if (containerId == -1) return
        // The default tag is the fragment's simple class name. If a fragment with that tag is
        // already in the manager, nothing is committed, so the same screen class is not stacked
        // twice unless callers pass distinct tags.
        val tag = fragmentTag ?: fragment::class.java.simpleName
        val lastTag = fragmentManager.findFragmentByTag(tag)?.tag
        if (tag != lastTag) {
            // The commit allows state loss, so it does not throw after state is saved, but the
            // transaction may be missing after a restore.
            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .setTransition(transition)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The action runs only if a fragment with the tag exists and is a T. Otherwise the result is
     * null.
     */
    inline fun <reified T> runWithFragmentByTag(tag: String, crossinline action: T.() -> Unit) =
        (fragmentManager.findFragmentByTag(tag) as? T)?.let { action(it) }

    inline fun runWithFragmentManager(action: FragmentManager.() -> Unit) = action(fragmentManager)

    open fun back() {
        fragmentManager.popBackStack()
    }

    /**
     * Shows the dialog only if neither its tag nor a fragment of the same class is already present.
     */
    open fun showSingleDialog(dialogFragment: DialogFragment, tag: String?) {
        val found = fragmentManager.findFragmentByTag(tag)
        val isAdded = fragmentManager
            .fragments
            .any { it::class.java == dialogFragment::class.java }

        if (found == null && !isAdded) {
            dialogFragment.show(fragmentManager, tag)
        }
    }

    inline fun showSingleDialog(tag: String, newInstance: () -> DialogFragment) {
        val current = fragmentManager.findFragmentByTag(tag) as? DialogFragment
        // newInstance is called only when no dialog is under the tag. Unlike the other overload,
        // fragments of the same class under other tags are not checked.
        val dialog = current ?: newInstance()
        if (!dialog.isAdded)   dialog.show(fragmentManager, tag)
    }

    open fun backToRoot() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    inline fun openModalFragment(tag: String, newInstance: () -> Fragment) {
        val currentFragment = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
        // An existing fragment under the tag is shown rather than added again. A new one is added
        // on top of the container's content and stays until it is removed, for example by
        // closeModalFragment.
        currentFragment?.let { transaction.show(it) } ?: transaction.add(containerId, newInstance(), tag)
        // A plain commit throws if the manager has already saved its state.
        transaction.commit()
    }

    fun closeModalFragment(fragment: Fragment) {
        with(fragmentManager.beginTransaction()) {
            setReorderingAllowed(true)
            remove(fragment)
            commit()
        }
    }

    companion object {

        const val NAME = "AbstractNavigator"

        /**
         * The lint check is suppressed because NAME is not a framework service name.
         */
        @SuppressLint("WrongConstant")
        fun fromContext(context: Context): AbstractNavigator? =
            context.getSystemService(NAME) as? AbstractNavigator
    }
}
