/*
 * Failed profile-config outcome; the carried error may be null.
 */
package gpm.tnt_premier.objects.account

data class ProfileConfigFail(val error: Throwable?) : ProfileConfigEntity()
