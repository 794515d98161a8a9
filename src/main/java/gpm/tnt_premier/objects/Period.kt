package gpm.tnt_premier.objects

import java.io.Serializable

/**
 * A length of time counted in days, weeks, months and years, such as a free trial period.
 */
data class Period(
    val days: Int,
    val weeks: Int,
    val month: Int,
    val year: Int,
) : Serializable
