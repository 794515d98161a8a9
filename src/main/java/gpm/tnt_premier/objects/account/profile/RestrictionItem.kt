/*
 * Restriction entry with a nullable id and a title; Serializable, so Java serialization can write
 * it.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestrictionItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String
) : Serializable
