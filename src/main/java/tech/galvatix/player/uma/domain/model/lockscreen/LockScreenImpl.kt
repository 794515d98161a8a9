/*
 * Gson-mapped LockScreen implementation whose detail is read from the JSON key "detail".
 */
package tech.galvatix.player.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LockScreenImpl(
    @SerializedName("detail")
    @Expose
    override var detail: Detail?
) : LockScreen
