/*
 * Fetches an UnsubscribeDialogHandheldUiFeature from the captured Koin scope on invoke, passing
 * the optional qualifier and parameters producer through.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class UniversalGalleryFragmentComposeInject3(
  private val `$this_inject`: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
  /**
   * Throws if the scope cannot resolve this type. A single definition returns a shared instance,
   * and a factory definition returns a fresh one.
   */
  public override operator fun invoke(): Any? = `$this_inject`.get<UnsubscribeDialogHandheldUiFeature>(qualifier,
      parameters)
}
