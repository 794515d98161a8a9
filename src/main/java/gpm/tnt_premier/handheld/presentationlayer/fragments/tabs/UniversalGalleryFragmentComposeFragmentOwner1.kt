/*
 * Returns the captured fragment itself on every invoke, the same reference each time.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment

public class UniversalGalleryFragmentComposeFragmentOwner1(
  private val `$this_viewModels`: Fragment
) : Function0<Fragment> {
  public override operator fun invoke(): Fragment = `$this_viewModels`
}
