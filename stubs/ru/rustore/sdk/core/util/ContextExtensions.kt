// Stand-in for the RuStore SDK core (ru.rustore.sdk:core), served only from RuStore's own repository.
package ru.rustore.sdk.core.util

import android.content.Context
import android.content.ServiceConnection

/** Unbinds the connection, ignoring the error thrown when it is not (or no longer) bound. */
fun Context.unbindServiceSafely(connection: ServiceConnection) {
    try {
        unbindService(connection)
    } catch (_: IllegalArgumentException) {
    }
}
