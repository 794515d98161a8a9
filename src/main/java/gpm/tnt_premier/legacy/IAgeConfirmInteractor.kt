/*
 * Suspending contract that reports, wrapped in Result, whether an age restriction needs
 * confirming.
 */
package gpm.tnt_premier.legacy

@Deprecated("")
interface IAgeConfirmInteractor {

    suspend fun getShouldConfirmAge(ageRestriction: Int): Result<Boolean>
}
