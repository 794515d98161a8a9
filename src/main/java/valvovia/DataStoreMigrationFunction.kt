/*
 * One callable whose behaviour handlerDispatcher picks. With 0 it handles a DataStore
 * CorruptionException by returning empty preferences. With any other value it builds the list of
 * SharedPreferences migrations for a Context, using storage.b as the preferences name.
 */
package valvovia

import android.content.Context
import android.os.Process
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferencesFactory
import com.google.firebase.datastorage.JavaDataStorage

class DataStoreMigrationFunction(private val storage: JavaDataStorage, private val handlerDispatcher: Int) :
    (Any?) -> Any {
    override fun invoke(context: Any?): Any {
        when (handlerDispatcher) {
            0 -> {
                // Corrupted data is replaced by empty preferences
                val cause = context as CorruptionException
                val dataStoreName = JavaDataStorage::class.simpleName
                val dataStore = storage.b
                Process.myPid()
                return PreferencesFactory.createEmpty()
            }

            else -> {
                // The argument must be a Context in this branch, or the cast throws
                // ClassCastException.
                val context = context as Context
                return listOf(SharedPreferencesMigration(context, storage.b))
            }
        }
    }
}
