package gpm.tnt_premier.di.modules.providers

import android.content.Context
import gpm.tnt_premier.R
import gpm.tnt_premier.legacy.IResourceData

/**
 * Модель данных ресурсов аппа на основе [Context]
 *
 * @property context app context
 */
@Deprecated("По возможности удалить")
class ResourceData(val context: Context) : IResourceData {
    /**
     * Read from app resources on every call; nothing is cached here.
     */
    override fun shortsAvailability(): Boolean = context.resources.getBoolean(R.bool.shorts_availability)
}
