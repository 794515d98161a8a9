/*
 * Sets the defaults every handled error inherits: empty description and title, back button shown,
 * and no image or end date. Subclasses override only what differs.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import java.util.Date

/**
 * A common class for handled UMA errors
 */
sealed class UserError {
    open fun getDescription(context: Context?): String? = ""
    open fun getTitle(context: Context?): String? = ""
    open val backButton: Boolean?
        get() = true
    open val imageUrl: String?
        get() = null
    open val endDate: Date?
        get() = null
}
