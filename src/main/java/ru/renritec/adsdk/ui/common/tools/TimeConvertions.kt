package ru.renritec.adsdk.ui.common.tools

import androidx.annotation.RestrictTo
import kotlin.math.roundToLong

/**
 * Преобразовывает время из миллисекунд в секунды
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
fun Long.msRoundToSec() = (this / 1000f).roundToLong()

/**
 * Преобразовывает время из секунд в миллисекунды
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
fun Long.secToMs() = this * 1000L
