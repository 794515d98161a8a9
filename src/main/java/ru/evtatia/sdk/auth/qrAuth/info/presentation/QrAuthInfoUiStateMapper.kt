/*
 * Converts a QR auth info domain state into its UI state, resolving each failure into a
 * displayable value through the resource mapper.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.utils.ResourceMapper

fun QrAuthInfo.State.mapToUiState(
    resourceMapper: ResourceMapper,
): QrAuthInfoUiState {
    return when (this) {
        is QrAuthInfo.State.Content -> QrAuthInfoUiState.Content(info)
        is QrAuthInfo.State.Loading -> QrAuthInfoUiState.Progress
        is QrAuthInfo.State.ErrorInfo -> QrAuthInfoUiState.ErrorInfo(resourceMapper.map(failure))
        is QrAuthInfo.State.ErrorAccept -> QrAuthInfoUiState.ErrorAccept(resourceMapper.map(failure))
    }
}
