/*
 * Stores Settings by user id and exposes a Unit flow that signals changes; setDefaultSettings
 * takes no user id.
 */
package one.premier.features.handheld.domain.repository

import kotlinx.coroutines.flow.Flow
import one.premier.features.handheld.domain.entity.settings.Settings

interface SettingsRepo {

    fun getSettings(userId: String): Settings?

    fun saveSettings(userId: String, settings: Settings)

    fun setDefaultSettings(settings: Settings)

    val changeFlow: Flow<Unit>
}
