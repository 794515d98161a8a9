package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A lock screen as the server's 404 body gives it; detail maps to the "detail" JSON key and may be
 * null.
 */
class LockScreenImpl(
    @SerializedName("detail")
    @Expose
    override var detail: Detail?
) : LockScreen
