/*
 * One-off effects for a rejected download or opening downloads; extending CcDownloadAction lets
 * them be used wherever an action is expected.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

import one.premier.base.redux.api.ISideEffect

internal sealed interface CcDownloadSideEffect : CcDownloadAction, ISideEffect {
    data object RejectedToDownloadVideo : CcDownloadSideEffect
    data object OpenDownloads : CcDownloadSideEffect
}
