package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

// Shows notices in the screen's own host state; the state passed in by the scaffold is not used.
internal class NoticeHostContent(
    private val snackbarHostState: SnackbarHostState,
    private val noticeService: NoticeService,
): @Composable (SnackbarHostState) -> Unit {

    /**
     * Matches the scaffold's snackbar-host slot, so this object can be passed where a composable
     * lambda is expected.
     */
    @Composable
    override fun invoke(state: SnackbarHostState) {
        NoticeHost(
            snackbarHostState,
            noticeService,
        )
    }

}
