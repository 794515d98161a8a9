/*
 * Restriction option with a nullable id and a title. It is Serializable, so Java serialization can
 * write it.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RestrictionItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String
) : Serializable {}
