@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import coil3.network.HttpException
import coil3.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope

/** Passes the response to [block] only if it is a 2xx or 304 response. */
internal fun <T> successfulResponse(
    block: suspend (NetworkResponse) -> T
): suspend (NetworkResponse) -> T = { response ->
    val code = response.code
    if ((200 > code || code >= 300) && response.code != 304) {
        // Any code outside 200–299 other than 304 throws here, e.g. 404 or 302, so block never
        // receives an error response.
        throw HttpException(response)
    }
    block(response)
}

/** Runs [transform] and freezes the mutable preferences it returns. */
internal fun freezingTransform(
    transform: suspend (Preferences) -> Preferences
): suspend (Preferences) -> Preferences = { preferences ->
    val result = transform(preferences)
    (result as MutablePreferences).freeze()
    result
}

/** Applies [transform] to a mutable copy of the preferences and returns that copy. */
internal fun editPreferences(
    transform: suspend (MutablePreferences) -> Unit
): suspend (Preferences) -> Preferences = { preferences ->
    preferences.toMutablePreferences().apply { transform(this) }
}

/** Runs [block] with the receiving scope. */
internal fun scopedBlock(
    block: suspend (CoroutineScope) -> Unit
): suspend CoroutineScope.() -> Unit = {
    block(this)
}
