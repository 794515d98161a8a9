/*
 * Holds a nullable promo name that Gson reads from the JSON "name" field.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class PromoType(
    @SerializedName("name")
    val name: String? = null,
)
