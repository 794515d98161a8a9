/*
 * Serializable flags for four runtime permissions. Serialization goes through
 * PermissionsSerializer.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("permissions")
@Serializable(with = PermissionsSerializer::class)
data class PermissionsModel(
    val readPhoneState: Boolean,
    val readContacts: Boolean,
    val readCallLog: Boolean,
    val location: Boolean
) {
    /**
     * The output lists the fields in declaration order.
     */
    override fun toString(): String {
        return "PermissionsModel(" +
            "readPhoneState=$readPhoneState, " +
            "readContacts=$readContacts, " +
            "readCallLog=$readCallLog, " +
            "location=$location" +
            ")"
    }
}
