/*
 * Renders an authorization consent screen in Compose that switches on the supplied UI state
 * between Content, Progress and Error layouts. The public composable builds a snackbar host state
 * and a notice service, remembered across recompositions, and feeds every notice from the channel
 * into them. Callers own the state and all callbacks, so the screen only forwards user clicks. In
 * the error layout the retry button calls one of two reload callbacks, chosen by the error
 * subtype.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.channels.ReceiveChannel

import com.vk.recompose.logger.resolveProgressColor

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveBackgroundColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.resolveThemeTextColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun AuthFinishingSuccessScreen(
    state: AuthFinishingSuccessUiState,
    notices: ReceiveChannel<Notice>,
    onReject: () -> Unit,
    onAccess: () -> Unit,
    onReloadAccount: () -> Unit,
    onReloadAcquire: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the same host state, and any snackbar it is showing, survives recomposition;
    // the notice service wraps this instance and both are passed to the notice host below.
    val snackBarHostState = remember { SnackbarHostState() }
    val noticeService = remember { NoticeService(snackBarHostState) }
    // The handler lambda is remembered and keyed on the service, so observe receives the same
    // lambda on every recomposition unless the service changes; each notice shows itself through
    // the service.
    notices.observe(remember(noticeService) { { notice -> notice.show(noticeService) } })

    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                startIcon = if (state !is AuthFinishingSuccessUiState.Content) {
                    // The close icon appears only in the progress and error states; in Content the
                    // icon is null, and leaving is done through the reject button.
                    painterResource(R.drawable.ic_close_m)
                } else {
                    null
                },
                onStartIconClick = onBack
            )
        },
        snackbarHost = { NoticeHost(snackBarHostState, noticeService) },
        backgroundColor = YooTheme.resolveBackgroundColor()
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only one of the three layouts is drawn at a time; a new state object from the caller
            // swaps the layout on recomposition.
            when(state) {
                is AuthFinishingSuccessUiState.Content -> {
                    ContentState(state, onReject, onAccess)
                }
                is AuthFinishingSuccessUiState.Progress -> {
                    ProgressState()
                }
                is AuthFinishingSuccessUiState.Error -> {
                    ErrorState(
                        state = state,
                        onReloadAccount = onReloadAccount,
                        onReloadAcquire = onReloadAcquire,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the consent text at the top and the two action buttons stacked at the bottom, in a
 * full-size column.
 */
@Composable
private fun ContentState(
    content: AuthFinishingSuccessUiState.Content,
    onReject: () -> Unit,
    onAccess: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f makes this inner column take all height left after the buttons, which pushes
        // the buttons to the bottom edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = YooTheme.dimens.spaceM, vertical = 0.dp),
                text = stringResource(R.string.auth_allow_access_title),
                style = YooTheme.typography.title1,
            )
            // For scopes whose titles are ["A", "B"] and ["C"], the text is the subtitle, a
            // newline, then "— A\n— B\n— C\n"; with no scopes or no titles it is the subtitle
            // followed by a single newline.
            Text(
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = 0.dp,
                    ),
                // Subtitle followed by one dashed line per requested scope title
                text = stringResource(R.string.auth_allow_access_subtitle, content.applicationInfo.title)
                    .plus("\n")
                    .plus(
                        content.applicationInfo.scopes
                            .flatMap { it.titles }
                            .joinToString(separator = "") { "— $it\n" }
                    ),
                style = YooTheme.typography.body.copy(color = YooTheme.resolveThemeTextColor()),
            )
        }
        // The positive action grants access through onAccess; both buttons use the same side and
        // bottom padding, so they line up one above the other.
        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            text = stringResource(R.string.auth_allow_access_positive_action),
            onClick = onAccess
        )
        // The negative action calls onReject.
        SecondaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            text = stringResource(R.string.auth_allow_access_negative_action),
            onClick = onReject
        )
    }
}

@Composable
private fun ErrorState(
    state: AuthFinishingSuccessUiState.Error,
    onReloadAccount: () -> Unit,
    onReloadAcquire: () -> Unit,
) {
    // Shows the failure text as the description; the when is an expression, so it must cover every
    // Error subtype, and each subtype maps to its own reload callback.
    EmptyStateLargeView(
        modifier = Modifier
            .fillMaxSize(),
        iconPainter = painterResource(R.drawable.ic_close_m),
        description = state.failure,
        buttonText = stringResource(R.string.auth_action_try_again),
        onButtonClick = when (state) {
            is AuthFinishingSuccessUiState.Error.ErrorAccount -> onReloadAccount
            is AuthFinishingSuccessUiState.Error.ErrorAcquire -> onReloadAcquire
        }
    )
}

/**
 * Declared on BoxScope so the spinner can use align(Center); it can only be called inside a Box,
 * as the screen does.
 */
@Composable
private fun BoxScope.ProgressState() {
    // Fixed size and stroke come from theme dimensions, and the colour is resolved from the theme.
    CircularProgressIndicator(
        modifier = Modifier
            .padding(horizontal = YooTheme.dimens.spaceS, vertical = 0.dp)
            .size(YooTheme.dimens.space4XL)
            .align(Alignment.Center),
        color = YooTheme.resolveProgressColor(),
        strokeWidth = YooTheme.dimens.space2XS
    )
}
