/*
 * Carries one onboarding action's settings, keeping the raw type and product strings private and
 * parsing them again on each read.
 */
package gpm.tnt_premier.objects.onboardings.config.action

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import java.io.Serializable

data class OnboardingElementActionConfig(
  val id: Int,
  val title: String? = null,
  val url: String? = null,
  val isFullBody: Boolean,
  val sortOrder: Int,
  private val actionType: String,
  private val unsubscribeProductId: String? = null,
) : Serializable {
  /**
   * Nullable result: the raw string may match no action type.
   */
  val type: OnboardingActionType?
    get() = OnboardingActionType.from(actionType)

  val unsubscribeProduct: ProductCode
    get() = ProductCode.deserialize(unsubscribeProductId)
}
