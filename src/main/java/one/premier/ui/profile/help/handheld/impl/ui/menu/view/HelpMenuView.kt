package one.premier.ui.profile.help.handheld.impl.ui.menu.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.shared.common.resources.asString

/**
 * Stateless: the title comes from viewState and every action from callbacks.
 */
@Composable
fun HelpMenuView(
  viewState: HelpMenuViewState,
  callbacks: HelpMenuViewCallbacks,
) {
  CollapsingToolbarComponent(
    title = viewState.title.asString(),
    onBackPressed = callbacks.onBackPressed,
  ) {
    // Список пунктов меню
    Column(modifier = Modifier.fillMaxWidth()) {
      // Items appear in this fixed order. Each reads LocalMenuItemColor here, so a provider above
      // this view recolours all of them.
      MenuItem(
        title = AppStrings.help_menu_about,
        onClick = callbacks.onAboutClick,
        itemColor = LocalMenuItemColor.current
      )

      MenuItem(
        title = AppStrings.help_menu_agreement,
        onClick = callbacks.onAgreementClick,
        itemColor = LocalMenuItemColor.current
      )

      MenuItem(
        title = AppStrings.help_menu_privacy,
        onClick = callbacks.onPrivacyClick,
        itemColor = LocalMenuItemColor.current
      )

      MenuItem(
        title = AppStrings.help_menu_feedback,
        onClick = callbacks.onFeedbackClick,
        itemColor = LocalMenuItemColor.current
      )

      MenuItem(
        title = AppStrings.help_menu_faq,
        onClick = callbacks.onFaqClick,
        itemColor = LocalMenuItemColor.current
      )

      MenuItem(
        title = AppStrings.help_menu_design_system,
        onClick = callbacks.onDesignSystemClick,
        itemColor = LocalMenuItemColor.current
      )
    }
  }
}
