/*
 * Looks up an IOnboardingsObserver in the captured Koin scope each time it is invoked, passing the
 * qualifier and parameters through unchanged.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class UniversalGalleryFragmentComposeInject2(
  private val `$this_inject`: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
  /**
   * A null qualifier or producer means the default definition, resolved with no parameters.
   * Resolution fails if nothing is registered.
   */
  public override operator fun invoke(): Any? = `$this_inject`.get<IOnboardingsObserver>(qualifier,
      parameters)
}
