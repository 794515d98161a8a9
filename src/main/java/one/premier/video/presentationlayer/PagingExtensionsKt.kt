/*
 * Paging load-state helpers: the first error among combined states, and kind checks that give
 * false for null.
 */
package one.premier.video.presentationlayer

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * Checks prepend, then append, then refresh, so a prepend error wins when several have failed.
 */
fun CombinedLoadStates.getErrorOrNull(): LoadState.Error? {
    return when {
        prepend is LoadState.Error -> prepend as LoadState.Error
        append is LoadState.Error -> append as LoadState.Error
        refresh is LoadState.Error -> refresh as LoadState.Error
        else -> null
    }
}

fun LoadState?.isLoading() = this is LoadState.Loading

fun LoadState?.isError() = this is LoadState.Error

fun LoadState?.isNotLoading() = this is LoadState.NotLoading
