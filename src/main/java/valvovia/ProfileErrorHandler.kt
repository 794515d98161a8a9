/*
 * Adapts a plain (Profile, Throwable) callback into a suspend function that calls it directly.
 */
package valvovia

import gpm.tnt_premier.objects.account.Profile

class ProfileErrorHandler(
    private val receiver: (Profile, Throwable) -> Unit,
) : suspend (Profile, Throwable) -> Unit {
    override suspend operator fun invoke(profile: Profile, error: Throwable) {
        receiver(profile, error)
    }
}
