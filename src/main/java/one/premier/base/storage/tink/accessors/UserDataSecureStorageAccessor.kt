/*
 * Provides the encrypted accessor for user data in the "userData" preferences file. On
 * construction it moves values out of the "Hawk2" file into the encrypted store, then tears down
 * Hawk and its keychain.
 */
package one.premier.base.storage.tink.accessors

import android.content.Context
import android.content.SharedPreferences

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.CryptoConfig
import com.orhanobut.hawk.Hawk

import one.premier.logger.DummyLog
import one.premier.logger.Logger

class UserDataSecureStorageAccessor(context: Context) : AbstractSecureStorageAccessor(context) {

    companion object {
        const val TAG = "UserDataSecureStorageAccessor"

        /**
         * Held in the companion, so every instance shares one logger, and it exists before init
         * runs.
         */
        private val logger: DummyLog = Logger.createLogger(TAG)
    }

    override fun createSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("userData", Context.MODE_PRIVATE)
    }

    override fun remove(key: String) {
        with(encryptedPrefs.edit()) {
            remove(key)
            apply()
        }
    }

    init {
        val sharedPreferences = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE)

        if (sharedPreferences.all.isNotEmpty()) {
            logger.message("Hawk migration to tink: Begin")
            // Hawk is initialised before the loop because Hawk.get reads each value through it.
            Hawk.init(context).build()
            // Keys come from the raw file, but each value is read through Hawk with a null default
            // and stored whatever put returns.
            sharedPreferences.all.keys.associateWith { Hawk.get<Any?>(it, null) }
                .forEach { (key, value) -> put(key, value) }
            // The keys are destroyed and Hawk is cleared only after every value has been copied.
            SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256).destroyKeys()
            Hawk.deleteAll()
            Hawk.destroy()
            logger.message("Hawk migration to tink: Completed")
        }
    }
}
