/*
 * Holds one app signing certificate's fields as plain strings for kotlinx.serialization, which
 * writes the serial name AndroidApplicationSignatureEvent in place of the class name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every one is present; extendedKeyUsage is the
 * only list.
 */
@Serializable
@SerialName("AndroidApplicationSignatureEvent")
data class AndroidApplicationSignatureModel(
    val certificateSerialNumber: String,
    val signature: String,
    val tbsCertificate: String,
    val subjectDnName: String,
    val issuerDnName: String,
    val sigAlgParams: String,
    val sigAlgName: String,
    val sigAlgOId: String,
    val notBefore: String,
    val notAfter: String,
    val extendedKeyUsage: List<String>
)
