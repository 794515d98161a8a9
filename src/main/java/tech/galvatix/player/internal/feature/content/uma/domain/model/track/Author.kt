/*
 * Models a track's author with id, url, logo, name and an accounts array. Every field is nullable,
 * so absent JSON keys leave them null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.SerializedName

class Author(
    val id: Int?,
    val url: String?,
    val accounts: Array<Account>?,
    val logo: Any?,
    @SerializedName("name") val name: String?,
)
