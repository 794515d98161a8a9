/*
 * Models the Gson-parsed reply to a promocode activation check, with the status and display texts
 * nested inside a "result" object.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

data class CheckPromocodeActivationResponse(
    @SerializedName("result")
    val result: Result? = null,
) {
    /**
     * Every field is nullable with a null default, so keys missing from the response come through
     * as null.
     */
    data class Result(
        @SerializedName("promocode")
        val promocode: String? = null,
        @SerializedName("activationStatus")
        val activationStatus: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("descriptionButton")
        val descriptionButton: String? = null,
    )
}
