/*
 * Null fallbacks: missing numbers become zero or the -1 sentinel, and blank strings become null.
 */
package gpm.tnt_premier.extensions

const val UNDEFINED_INT_VALUE = -1

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0

fun Float?.orZero(): Float = this ?: 0f

fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

fun Int?.orUndefined(): Int = this ?: UNDEFINED_INT_VALUE
