/*
 * Gives the host activity's default ViewModelProvider.Factory, looked up again on each call rather
 * than cached.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class UniversalGalleryFragmentComposeActivityFactory6(
  private val `$this_activityViewModels`: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Needs the fragment attached, or requireActivity() throws IllegalStateException.
   */
  public override operator fun invoke(): ViewModelProvider.Factory =
      `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
}
