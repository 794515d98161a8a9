/*
 * Builds the content lambda for a snackbar host, drawing each shown snackbar with the success,
 * alert or normal view that matches the service's current notice type.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

@Composable
internal fun NoticeHostContent(
    noticeService: NoticeService
): @Composable (SnackbarData) -> Unit = { noticeData ->
    when (noticeService.noticeType.value) {
        Notice.Type.SUCCESS -> NoticeSuccessView(noticeData)
        Notice.Type.ALERT -> NoticeAlertView(noticeData)
        Notice.Type.NORMAL -> NoticeNormalView(noticeData)
    }
}
