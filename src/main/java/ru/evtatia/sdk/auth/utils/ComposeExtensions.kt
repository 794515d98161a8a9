/*
 * Turns failures into user feedback and offers a keyed ViewModel lookup for Compose. A feature
 * failure whose inner error is a too-frequent resend opens a wait sheet with the next allowed
 * resend time. Every other failure is mapped to text and sent as an alert notice. Notices travel
 * through a Channel, so each sender suspends until the channel takes the notice.
 */
package ru.evtatia.sdk.auth.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal suspend fun handleFailure(
    notices: Channel<Notice>,
    failure: Failure,
    resourceMapper: ResourceMapper,
    showWaitConfirmationBottomSheet: (nextTimeForResend: OffsetDateTime) -> Unit
) {
    when (failure) {
        is FeatureFailure -> {
            // Only FeatureFailure carries an inner error to inspect. The mapper is still given the
            // outer failure, not that inner error.
            when (val error = failure.error) {
                is ErrorTooFrequentlyResend -> {
                    showWaitConfirmationBottomSheet(error.nextResendFrom)
                }

                else -> noticeError(notices, resourceMapper.map(failure))
            }
        }

        else -> noticeError(notices, resourceMapper.map(failure))
    }
}

/**
 * Suspends until the channel accepts the alert, so callers must be inside a coroutine.
 */
suspend fun noticeError(notices: Channel<Notice>, message: String) {
    notices.send(Notice.alert(message))
}

/**
 * Works like noticeError but sends a success notice.
 */
suspend fun noticeSuccess(notices: Channel<Notice>, message: String) {
    notices.send(Notice.success(message))
}

/**
 * Retrieves an existing [ViewModel] or creates a new one in the given [owner] (usually, the
 * Fragment or Activity), associated with the given [ViewModelStore] retrieved from
 * that [ViewModelStoreOwner].
 **/
@Composable
inline fun <reified T : ViewModel> viewModel(
    key: String,
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    },
    viewModelFactory: () -> ViewModelProvider.Factory
): T = ViewModelProvider(owner.viewModelStore, viewModelFactory()).get(
    key, T::class.java
)
