package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A country's phone calling code (e.g. "+7") with the country code and the title shown in the
 * country list.
 */
@Parcelize
data class CountryCallingCode(
    @SerializedName("value") val value: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("title") val title: String
) : Parcelable
