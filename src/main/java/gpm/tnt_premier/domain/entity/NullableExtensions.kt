package gpm.tnt_premier.domain.entity

/**
 * False when the value is null.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Wraps the value, null included, so it can travel where null is not allowed.
 */
fun <T> T?.wrapNullable(): NullableWrapper<T> = NullableWrapper(this)
