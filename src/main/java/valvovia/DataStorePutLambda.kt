/*
 * Stores value under key through an edit built by DataStoreEditLambda and returns the Preferences
 * that edit produces.
 */
package valvovia

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.google.firebase.datastorage.JavaDataStorage

public suspend fun DataStorePutLambda(dataStorage: JavaDataStorage, key: Preferences.Key<Any>, value: Any): Preferences {
    return dataStorage.e.edit(DataStoreEditLambda(key, value, null))
}
