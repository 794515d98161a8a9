/*
 * Gson top-level response whose optional result carries the device item list.
 */
package gpm.tnt_premier.domain.entity.download.devices

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DevicesResponse(@Expose @SerializedName("result") val result: Result?)
