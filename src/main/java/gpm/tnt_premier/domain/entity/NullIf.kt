package gpm.tnt_premier.domain.entity

/**
 * This value, or null when [condition] holds.
 */
fun <T> T.nullIf(condition: Boolean): T? = if (condition) null else this
