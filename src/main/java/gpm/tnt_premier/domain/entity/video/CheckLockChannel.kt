/*
 * Same shape as CheckLock: a single checkType field that defaults to the string "0".
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class CheckLockChannel(
    @SerializedName("checkType")
    val checkType: String = "0"
)
