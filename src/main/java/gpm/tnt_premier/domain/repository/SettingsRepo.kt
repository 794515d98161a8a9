/*
 * Declares settings storage keyed by user id, with a nullable read, a save, a default setter and a
 * Unit change flow.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.domain.entity.settings.Settings
import kotlinx.coroutines.flow.Flow

interface SettingsRepo {
    fun getSettings(userId: String): Settings?

    fun saveSettings(userId: String, settings: Settings)

    val changeFlow: Flow<Unit>

    fun setDefaultSettings(settings: Settings)
}
