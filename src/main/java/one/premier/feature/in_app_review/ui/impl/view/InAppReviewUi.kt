package one.premier.feature.in_app_review.ui.impl.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import one.premier.feature.in_app_review.ui.impl.ui.InAppReviewViewModel
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Основной Composable-компонент для отображения In-App Review интерфейса.
 *
 * Этот компонент использует [InAppReviewViewModel] для управления состоянием UI
 * и обрабатывает взаимодействие пользователя с формой отзыва.
 *
 * Состояние собирается из ViewModel и передаётся в [InAppReviewDialog] для рендеринга.
 */
@Composable
public fun InAppReviewUi() {
    // Scoped to the nearest ViewModelStoreOwner, so the state survives recomposition and
    // configuration changes.
    val viewModel: InAppReviewViewModel = viewModel()

    // Collection pauses while the lifecycle is below STARTED.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    PremierTheme {
        // The second argument is the view model's child-profile flag, which the dialog hands on
        // as isCompact.
        InAppReviewDialog(viewState, viewModel.isChildProfile, viewModel.actionHandler)
    }
}
