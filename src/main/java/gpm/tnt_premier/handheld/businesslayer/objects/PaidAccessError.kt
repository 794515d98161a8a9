/*
 * Runtime exception carrying an optional description of a paid-access failure.
 */
package gpm.tnt_premier.handheld.businesslayer.objects

data class PaidAccessError(val description: String?) : RuntimeException()
