/*
 * Connects the help menu screen to its view model. It takes the view model and a custom-tab router
 * from Koin, starts the view model's on-shown work, opens each OpenUrl effect in a custom tab, and
 * draws HelpMenuView from the collected view state. Each row tap calls a view model method
 * directly, while back press goes to the caller.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuView
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewCallbacks
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewEffect
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel

@Composable
fun HelpMenuRoot(onBackPressed: () -> Unit) {
  val viewModel = koinViewModel<HelpMenuViewModel>()
  val router = koinInject<ICustomTabsRouter>()
  val context = LocalContext.current
  val isInspectionMode = LocalInspectionMode.current
  val lifecycleOwner = LocalLifecycleOwner.current

  // Keyed on the view model, so onShown runs once per view model instance, not on every
  // recomposition. It is skipped in inspection mode so previews never start view-model work.
  LaunchedEffect(viewModel, isInspectionMode) {
    if (!isInspectionMode) {
      viewModel.onShown()
    }
  }

  // Обработка эффектов
  LaunchedEffect(viewModel, router, context, lifecycleOwner) {
    // Collection runs only while the lifecycle is at least STARTED, and it starts again when the
    // lifecycle returns to that state. The effect also restarts if the view model, router, context
    // or owner changes. A new HelpMenuViewEffect subtype needs its own branch below, because the
    // when over the sealed type must cover every case.
    viewModel.effects
      .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
      .collect { effect ->
        when (effect) {
          is HelpMenuViewEffect.OpenUrl -> router.openCustomTab(context, effect.url)
        }
      }
  }

  // Because this is delegated with by, each new state recomposes this function and rebuilds the
  // callbacks below.
  val viewState by viewModel.viewState.collectAsState()

  HelpMenuView(
    viewState,
    HelpMenuViewCallbacks(
      onBackPressed = onBackPressed,
      onAboutClick = viewModel::openAbout,
      onAgreementClick = viewModel::openAgreement,
      onPrivacyClick = viewModel::openPrivacy,
      onFeedbackClick = viewModel::openFeedback,
      onFaqClick = viewModel::openFaq,
      onDesignSystemClick = viewModel::openDesignSystem
    )
  )
}
