/*
 * Stores per-user Settings under keys prefixed with user_ in a shared storage accessor. A default
 * entry is copied to a user the first time that user's settings are read and are missing. Each
 * per-user save signals changeFlow, while saving defaults does not.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.repository.SettingsRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

class SettingsRepoImpl @Inject constructor() : SettingsRepo {

    /**
     * The storage is looked up on first use, not at construction: Koin's common storage, where the
     * Koin side's SettingsRepoImpl keeps the same keys, so both settings stores hold one value.
     */
    private val storageAccessorLazy: Lazy<IStorageAccessor> = lazy {
        KoinJavaComponent.get(IStorageAccessor::class.java)
    }
    /**
     * Replay of 1 with drop-oldest holds only the latest signal, so tryEmit always succeeds and
     * every new collector receives one Unit at once, even before any save.
     */
    private val changeState = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(Unit) }

    override val changeFlow: Flow<Unit>
        get() = changeState

    /**
     * For user 42 it reads user_42. If that is absent, it copies default into user_42 through
     * saveSettings, which also fires changeFlow, and returns null only when neither key exists.
     */
    override fun getSettings(userId: String): Settings? =
        storageAccessorLazy.value.get(USER_KEY_PREFIX + userId, Settings::class)
            ?: kotlin.run {
                val defaultSettings = storageAccessorLazy.value.get(DEFAULT_KEY, Settings::class)
                if (defaultSettings != null) {
                    saveSettings(userId, defaultSettings)
                    defaultSettings
                } else {
                    null
                }
            }

    override fun setDefaultSettings(settings: Settings) {
        storageAccessorLazy.value.put(DEFAULT_KEY, settings)
    }

    override fun saveSettings(userId: String, settings: Settings) {
        storageAccessorLazy.value.put(USER_KEY_PREFIX + userId, settings)
        changeState.tryEmit(Unit)
    }

    companion object {
        const val DEFAULT_KEY = "default"
        const val PREFS_NAME = "settings"
        const val USER_KEY_PREFIX = "user_"
    }
}
