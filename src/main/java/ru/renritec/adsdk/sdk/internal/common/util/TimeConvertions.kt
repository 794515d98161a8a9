/*
 * Wraps raw Long or Int values as Ms, Sec or Us and converts between them by factors of 1000.
 */
package ru.renritec.adsdk.sdk.internal.common.util

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Sec
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Us

/**
 * Перевод между единицами времени: секунды, миллисекунды и микросекунды.
 */
fun Long.asMs(): Ms = Ms(this)
fun Int.asMs(): Ms = Ms(this.toLong())
fun Long.asSec(): Sec = Sec(this)
fun Long.asUs(): Us = Us(this)
fun Sec.toMs(): Ms = Ms(this.value * 1000)
fun Us.toMs(): Ms = Ms(this.value / 1000)
/**
 * Integer division truncates toward zero: Ms(1999) gives Sec(1).
 */
fun Ms.toSec(): Sec = Sec(this.value / 1000)
fun Ms.toUs(): Us = Us(this.value * 1000)
