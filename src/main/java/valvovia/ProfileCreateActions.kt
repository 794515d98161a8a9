/*
 * Supplies lambdas for the profile creation screen. Each lambda reads its fragment only when
 * invoked, so requireActivity runs at that moment and throws if the fragment is detached by then.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose

/**
 * Перезапускает MainActivity с корневого экрана.
 */
internal fun onOpenFeedNavigate(fragment: ProfileCreateFragmentCompose): () -> Unit = {
    val activity = fragment.requireActivity()
    val newIntent = MainActivity.newRootIntent(activity)
    fragment.startActivity(newIntent)
}

internal fun onBackNavigate(fragment: ProfileCreateFragmentCompose): () -> Unit = {
    fragment.exitScreen()
}
