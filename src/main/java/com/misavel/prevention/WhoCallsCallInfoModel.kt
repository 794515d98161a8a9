/*
 * Serializable details of one call, covering number, privacy, contact-list membership, phone-book
 * status and source, with custom serializers on two fields.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.WhoCallsCallInfoModel")
data class WhoCallsCallInfoModel(
        val isPrivate: Boolean,
        val phoneNumber: String,
        @SerialName("isNumberUnknownBecauseOfInsufficientPermissions")
        val noPerm: Boolean,
        val isInContactList: Boolean,
        @Serializable(with = EnumIntConverter::class)
        val phoneBookInfoStatus: OrdinalEnum,
        @Serializable(with = EnumFromIntSerializer::class)
        val callSource: CallSource
)
