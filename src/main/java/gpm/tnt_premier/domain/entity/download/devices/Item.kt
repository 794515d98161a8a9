/*
 * One entry in the items array of Result, holding an optional id.
 */
package gpm.tnt_premier.domain.entity.download.devices

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Item(@Expose @SerializedName("id") val id: String?)
