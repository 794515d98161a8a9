/*
 * Handles one of two profile showcase clicks, chosen by pageKind. A value of 0 clears the
 * fragment's profileData and returns Unit; any other value returns a new ShowcasesClickListener
 * without calling it.
 */
package valvovia

import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

class ProfileShowcasesClickLambda(private val fragment: ProfileFragmentCompose, private val pageKind: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (pageKind) {
      0 -> {
        fragment.profileData = null
        Unit
      }
      else -> ShowcasesClickListener(fragment.requireContext(), fragment.appNavigator)
    }
  }
}
