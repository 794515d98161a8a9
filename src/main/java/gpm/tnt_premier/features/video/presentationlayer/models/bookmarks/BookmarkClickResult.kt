/*
 * Outcomes of a bookmark click: a started toggle that carries the bookmark as it was before the
 * click, a needed sign-in, an error state, or a request still pending.
 */
package gpm.tnt_premier.features.video.presentationlayer.models.bookmarks

import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity

sealed interface BookmarkClickResult {
    data class ToggleSuccess(
        val currentBookmark: BookmarkEntity?,
    ) : BookmarkClickResult

    data object AuthRequired : BookmarkClickResult

    data object ToggleError : BookmarkClickResult

    data object IsPending : BookmarkClickResult
}
