/*
 * Draws the help menu as a collapsing-toolbar screen with a column of tappable rows. All text
 * comes from HelpMenuViewState, and each tap goes to the matching HelpMenuViewCallbacks lambda.
 * The view keeps no state of its own, so any visible change must arrive through a new viewState.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import gpm.tnt_premier.handheld.presentationlayer.components.common.CollapsingToolbarComponent
import one.premier.shared.common.resources.asString
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.organism.SettingsItemTarget

@Composable
fun HelpMenuView(
  viewState: HelpMenuViewState,
  callbacks: HelpMenuViewCallbacks,
) {
  // The title is a resource wrapper that is turned into a string here, during composition. The
  // toolbar's back action is the caller's onBackPressed.
  CollapsingToolbarComponent(
    title = viewState.title.asString(),
    onBackClick = callbacks.onBackPressed,
  ) {
    // Список пунктов меню
    Column(modifier = Modifier.fillMaxWidth()) {
      // Items appear in this fixed order, each titled from viewState.
      SettingsItemTarget(
        text = viewState.aboutTitle,
        onClick = callbacks.onAboutClick,
      )

      SettingsItemTarget(
        text = viewState.agreementTitle,
        onClick = callbacks.onAgreementClick,
      )

      SettingsItemTarget(
        text = viewState.privacyTitle,
        onClick = callbacks.onPrivacyClick,
      )

      SettingsItemTarget(
        text = viewState.feedbackTitle,
        onClick = callbacks.onFeedbackClick,
      )

      // The FAQ row is the last row unless a design-system title is present.
      SettingsItemTarget(
        text = viewState.faqTitle,
        onClick = callbacks.onFaqClick,
      )

      // Shown only when the converter gives it a title (dev builds).
      viewState.designSystemTitle?.let { designSystemTitle ->
        SettingsItemTarget(
          text = designSystemTitle,
          onClick = callbacks.onDesignSystemClick,
        )
      }
    }
  }
}
