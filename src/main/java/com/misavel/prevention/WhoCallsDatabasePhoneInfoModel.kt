/*
 * Serializable phone lookup result: two required fraud and spam flags, plus an optional label and
 * category list that default to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.WhoCallsDatabasePhoneInfoModel")
internal data class WhoCallsDatabasePhoneInfoModel(
    val isFraud: Boolean,
    val isSpammer: Boolean,
    val label: String? = null,
    val categories: List<String>? = null
)
