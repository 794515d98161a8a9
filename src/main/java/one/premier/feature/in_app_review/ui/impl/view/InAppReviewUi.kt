package one.premier.feature.in_app_review.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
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
 * Состояние собирается из ViewModel и передаётся в [InAppReviewScaffold] для рендеринга.
 */
@Composable
public fun InAppReviewUi() {
    // Scoped to the nearest ViewModelStoreOwner, so the state survives recomposition and
    // configuration changes.
    val viewModel: InAppReviewViewModel = viewModel()

    // Collection pauses while the lifecycle is below STARTED.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    PremierTheme {
        // text, error, loading and the other unqualified arguments below are read from viewState.
        with(receiver = viewState) {
            // The background is drawn before the inset paddings, so it also fills behind the
            // system bars; imePadding then adds only the keyboard inset not already taken by
            // systemBarsPadding.
            InAppReviewScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background)
                    .systemBarsPadding()
                    .imePadding(),
                text = text,
                errorState = error,
                loadingState = loading,
                ratingState = rating,
                ratingAvailableState = ratingAvailable,
                rateAppUrl = rateAppUrl,
                onDismiss = viewModel::onDismiss,
                onChangeText = viewModel::onChangeText,
                onChangeRating = viewModel::onChangeRating,
                onSubmit = viewModel::onSubmit
            )
        }
    }
}
