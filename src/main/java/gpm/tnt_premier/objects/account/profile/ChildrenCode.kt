/*
 * Holds one Gson-mapped children restriction flag, false by constructor default.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

data class ChildrenCode(
    @field:SerializedName("isChildrenRestrictionActivated")
    val isChildrenRestrictionActivated: Boolean = false
)
