/*
 * Body with one checkType field, which defaults to the string "0" when constructed without one.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class CheckLock(
    @SerializedName("checkType")
    val checkType: String = "0"
)
