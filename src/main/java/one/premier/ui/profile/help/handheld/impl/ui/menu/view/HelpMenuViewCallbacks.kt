/*
 * Groups the lambdas HelpMenuView calls: back navigation plus one per menu row.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu.view

data class HelpMenuViewCallbacks(
  val onBackPressed: () -> Unit,
  val onAboutClick: () -> Unit,
  val onAgreementClick: () -> Unit,
  val onPrivacyClick: () -> Unit,
  val onFeedbackClick: () -> Unit,
  val onFaqClick: () -> Unit,
  val onDesignSystemClick: () -> Unit,
)
