/*
 * Holds the description text shown on the password recovery screen.
 */
package gpm.tnt_premier.featureAuth.models

data class PasswordRecoveryParams(
    val description: String
)
