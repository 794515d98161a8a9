/*
 * Holds an otpSid string together with waitSeconds, a wait time in seconds, as an immutable value.
 */
package gpm.tnt_premier.features.account.businesslayer.objects

data class OtpInfo(
    val otpSid: String,
    val waitSeconds: Int,
)
