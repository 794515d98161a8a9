/*
 * Gson-mapped holder for one device identifier string under the key appmetrica_device_id.
 */
package gpm.tnt_premier.objects.analytics

import com.google.gson.annotations.SerializedName

data class AppmetricaDeviceId(
    @SerializedName("appmetrica_device_id")
    val appmetricaDeviceId: String
)
