/*
 * Failed app-config load state, keeping the cause, which may be null.
 */
package gpm.tnt_premier.features.account.objects

data class AppConfigFail(val error: Throwable?) : AppConfigEntity()
