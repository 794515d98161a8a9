/*
 * Wrapper read from the result field; its items array may be null.
 */
package gpm.tnt_premier.domain.entity.download.devices

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result(@Expose @SerializedName("items") val items: Array<Item>?)
