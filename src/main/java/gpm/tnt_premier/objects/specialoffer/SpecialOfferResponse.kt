/*
 * Gson envelope; result is null when the JSON has no "result" key.
 */
package gpm.tnt_premier.objects.specialoffer

import com.google.gson.annotations.SerializedName

class SpecialOfferResponse(
    @SerializedName("result") val result: SpecialOfferResult? = null
)
