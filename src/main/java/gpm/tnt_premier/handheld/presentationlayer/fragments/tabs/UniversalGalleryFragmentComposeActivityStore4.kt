/*
 * Returns the host activity's ViewModelStore on each invoke, tying stored view models to the
 * activity's lifetime.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class UniversalGalleryFragmentComposeActivityStore4(
  private val `$this_activityViewModels`: Fragment
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = `$this_activityViewModels`.requireActivity().viewModelStore
}
