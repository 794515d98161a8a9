/*
 * Supplies CreationExtras for a view model scoped to the host activity, using the given producer
 * when one exists.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class UniversalGalleryFragmentComposeActivityExtras2(
  private val extrasProducer: (() -> CreationExtras)?,
  private val `$this_activityViewModels`: Fragment
) : Function0<CreationExtras> {
  /**
   * With no producer, it uses the activity's default extras; requireActivity() throws
   * IllegalStateException while the fragment is detached.
   */
  public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
}
