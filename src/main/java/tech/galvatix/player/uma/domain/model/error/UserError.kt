package tech.galvatix.player.uma.domain.model.error

import android.content.Context
import java.util.Date

/**
 * A common class for handled UMA errors. Defaults are an empty description and title, and no
 * image or end date.
 */
sealed class UserError {
    open fun getDescription(context: Context?): String? = ""
    open fun getTitle(context: Context?): String? = ""
    open fun getImageUrl(): String? = null
    open fun getEndDate(): Date? = null
}
