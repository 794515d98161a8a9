/*
 * Gson envelope; result is null when the JSON has no "result" key.
 */
package gpm.tnt_premier.objects.specialoffer

import com.google.gson.annotations.SerializedName

class SpecialOfferAcceptResponse(
    @SerializedName("result") val result: SpecialOfferAcceptResult? = null
)
