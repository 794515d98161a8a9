/*
 * Holds one author account as parsed by Gson. Every field is nullable and mutable, and only
 * isDeleted maps to a JSON key that differs from its property name.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.SerializedName

class Account {
    var phone: Any? = null

    var net: Int? = null

    @SerializedName("is_deleted") var isDeleted: String? = null

    var uid: String? = null
}
