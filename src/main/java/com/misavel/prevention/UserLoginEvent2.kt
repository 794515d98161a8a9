/*
 * Login event model for kotlinx.serialization with value semantics. Encoding uses the name
 * "UserLoginEvent". serverEventDateTime and permissions default to null, so those keys may be
 * absent when decoding. The hand-written equals, hashCode and toString all cover the same eight
 * properties, and they must stay in step when a property is added.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized name stays "UserLoginEvent" even if the Kotlin class is renamed.
 */
@Serializable
@SerialName(value = "UserLoginEvent")
internal class UserLoginEvent2(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val userId: String?,
    val userName: String?,
    val result: String
) : BaseEventModel() {
    /**
     * Checks properties in declared order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type is unequal, including sibling BaseEventModel subclasses.
        if (other !is UserLoginEvent2) return false

        return when {
            structVersion != other.structVersion -> false
            eventDateTime != other.eventDateTime -> false
            serverEventDateTime != other.serverEventDateTime -> false
            permissions != other.permissions -> false
            environmentData != other.environmentData -> false
            userId != other.userId -> false
            userName != other.userName -> false
            result != other.result -> false
            else -> true
        }
    }

    /**
     * Uses the usual fold with multiplier 31, and a null property contributes 0. For example,
     * structVersion 2 gives a start of 2, and the next step is 62 plus eventDateTime's hash.
     */
    override fun hashCode(): Int {
        var hash = structVersion.hashCode()
        hash = 31 * hash + eventDateTime.hashCode()
        hash = 31 * hash + (serverEventDateTime?.hashCode() ?: 0)
        hash = 31 * hash + (permissions?.hashCode() ?: 0)
        hash = 31 * hash + environmentData.hashCode()
        hash = 31 * hash + (userId?.hashCode() ?: 0)
        hash = 31 * hash + (userName?.hashCode() ?: 0)
        hash = 31 * hash + result.hashCode()
        return hash
    }

    /**
     * The label printed is "UserLoginEventModel", not the class name.
     */
    override fun toString(): String {
        return buildString {
            append("UserLoginEventModel(")
            append("structVersion=$structVersion, ")
            append("eventDateTime=$eventDateTime, ")
            append("serverEventDateTime=$serverEventDateTime, ")
            append("permissions=$permissions, ")
            append("environmentData=$environmentData, ")
            append("userId=$userId, ")
            append("userName=$userName, ")
            append("result=$result")
            append(")")
        }
    }
}
