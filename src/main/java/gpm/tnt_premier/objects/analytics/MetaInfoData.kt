package gpm.tnt_premier.objects.analytics

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are fixed by SerializedName, so renaming properties leaves the wire format unchanged.
 */
data class MetaInfoData(
    @SerializedName("appmetrica_device_id")
    val appmetricaDeviceId: String, // Метаинформация об устройстве (Device Id)
    @SerializedName("platform")
    val platform: String?   // Платформа
)
