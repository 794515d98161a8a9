/*
 * Pairs a code with a state string, both non-null.
 */
package gpm.tnt_premier.domain.entity.auth

data class PassMediaResult(
    val code: String,
    val state: String
)
