/*
 * Keeps Settings per user in key-value storage, plus a device-wide default under its own key. The
 * default seeds any user who has no settings yet. Each per-user save emits Unit on changeFlow from
 * the application coroutine scope, so listeners learn that settings changed but not for which
 * user.
 */
package one.premier.handheld.datalayer.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.handheld.domain.repository.SettingsRepo
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class SettingsRepoImpl() : SettingsRepo {

    private val applicationScope: Lazy<CoroutineScope> =
        KoinJavaComponent.getKoin().inject(mode = KoinPlatformTools.defaultLazyMode())
    private val storage: Lazy<IStorageAccessor> = lazy {
        KoinJavaComponent.get(IStorageAccessor::class.java)
    }

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is lost.
     */
    private val changeEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    override val changeFlow: Flow<Unit> = changeEvents.asSharedFlow()

    override fun getSettings(userId: String): Settings? {
        val userSettings = storage.value.get("$USER_KEY_PREFIX$userId", Settings::class)
        if (userSettings == null) {
            val deviceSettings = storage.value.get(DEFAULT_KEY, Settings::class)
            if (deviceSettings != null) {
                // Stores the default under the user's key and fires a change event. Later changes
                // to the default then no longer reach this user.
                saveSettings(userId, deviceSettings)
                return deviceSettings
            } else return null
        }
        return userSettings
    }

    override fun saveSettings(userId: String, settings: Settings) {
        storage.value.put("$USER_KEY_PREFIX$userId", settings)
        // Launching keeps saveSettings non-suspending, so the event may arrive after this method
        // returns.
        applicationScope.value.launch {
            changeEvents.emit(Unit)
        }
    }

    /**
     * Writes only the default key and emits no change event.
     */
    override fun setDefaultSettings(settings: Settings) {
        storage.value.put(DEFAULT_KEY, settings)
    }

    companion object {
        const val DEFAULT_KEY = "default"
        const val USER_KEY_PREFIX = "user_"
    }
}
