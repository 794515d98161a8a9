package ru.evtatia.sdk.auth.api.enrollment.model

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * Represents prefilled phone
 *
 * @param value phone number
 * @param countryCallingCode country calling code
 */
internal data class PrefilledPhone(
    @SerializedName("value") val value: String,
    @SerializedName("countryCallingCode") val countryCallingCode: CountryCallingCode
) {
    /**
     * Replaces the generated data class toString. The output includes the full phone number value.
     */
    override fun toString(): String {
        return "${PrefilledPhone::class.java.simpleName}(value=$value," +
                " countryCallingCode=$countryCallingCode)"
    }
}
