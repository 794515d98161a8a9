/*
 * Sealed load result: pending, failed with an optional error, or successful with data. Pending and
 * Fail use Nothing so they fit any LoadState.
 */
package gpm.premier.component.presentationlayer

import androidx.compose.runtime.Immutable

@Immutable
sealed interface LoadState<out T> {

    data object Pending : LoadState<Nothing> {
        override fun toString(): String {
            return "Pending"
        }
    }

    data class Fail(val error: Throwable?) : LoadState<Nothing>

    data class Success<T>(val data: T) : LoadState<T>

}
