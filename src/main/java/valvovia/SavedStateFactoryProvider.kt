/*
 * Builds a SavedStateViewModelFactory for a back-stack entry, with the entry's arguments. It
 * passes the application context only when that context is an Application and passes null
 * otherwise.
 */
package valvovia

import android.app.Application

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavBackStackEntry

class SavedStateFactoryProvider(private val entry: NavBackStackEntry) :
    () -> SavedStateViewModelFactory {
    override fun invoke(): SavedStateViewModelFactory {
        val app = entry.b?.applicationContext
        return SavedStateViewModelFactory(
            if (app is Application) app else null,
            entry,
            entry.arguments
        )
    }
}
