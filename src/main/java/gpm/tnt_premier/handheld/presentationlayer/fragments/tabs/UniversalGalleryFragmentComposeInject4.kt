/*
 * Resolves an InAppReviewDialogFeature through the captured Koin scope whenever invoked, passing
 * along the optional qualifier and lazy parameters.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import one.premier.feature.in_app_review.ui.api.InAppReviewDialogFeature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class UniversalGalleryFragmentComposeInject4(
  private val `$this_inject`: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
  /**
   * The parameters lambda is handed to Koin rather than called here. Koin invokes it during
   * resolution, which fails if no definition matches.
   */
  public override operator fun invoke(): Any? = `$this_inject`.get<InAppReviewDialogFeature>(qualifier,
      parameters)
}
