package gpm.premier.component.presentationlayer.fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows nothing when a fragment with this tag, or any fragment of the same class in this manager,
 * already exists.
 */
fun DialogFragment.showSingleDialog(fragmentManager: FragmentManager, tag: String?) {
    // проверяем что диалог с таким тегом еще не показывается
    // и что не показывается диалог этого же класса
    if (
        fragmentManager.findFragmentByTag(tag) == null
        && fragmentManager.fragments.all { it.javaClass != this.javaClass }
    ) {
        // show() after the state has been saved throws IllegalStateException, so the dialog is
        // silently dropped instead.
        if (!fragmentManager.isStateSaved) {
            this.show(fragmentManager, tag)
        }
    }
}
