/*
 * Trims the string and returns null when nothing but whitespace remains.
 */
package ru.renritec.adsdk.sdk.internal.common.util

import androidx.annotation.CheckResult

@CheckResult
fun String.takePayload(): String? = trim().takeIf { it.isNotBlank() }
