/*
 * Loads the avatar frames or removes the account through the provider's api, depending on kind,
 * inside a coroutine. Each branch catches any Throwable, so every outcome reaches the caller
 * through provider.invokeCallback rather than as an exception.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.account.AvatarFrame
import gpm.tnt_premier.objects.account.profile.ResponseAvatarFrame
import kotlinx.coroutines.CoroutineScope

// Kind 0 loads the avatar frames, any other kind removes the account; the outcome or the error goes to callback.
class AccountApiRequestCoroutine(
    val provider: AbstractAccountProvider,
    val callback: (Any?, Throwable?) -> Unit,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> try {
                val avatarFrames = provider.api.getAvatarFrames()
                // A null result is cast to a null ResponseAvatarFrame, and a result of any other
                // type throws ClassCastException, which the catch below reports.
                val responseAvatarFrame = avatarFrames.result as ResponseAvatarFrame?
                var items: List<AvatarFrame>? = responseAvatarFrame?.items
                // A missing response or missing items list becomes an empty list, so success
                // always passes a non-null list.
                if (items == null) {
                    items = emptyList()
                }
                provider.invokeCallback(callback, items, null)
            } catch (th: Throwable) {
                provider.invokeCallback(callback, null, th)
            }
            else -> try {
                val removeAccount = provider.api.removeAccount()
                val result = removeAccount.result
                // The removal result is forwarded as it is, including null.
                provider.invokeCallback(callback, result, null)
            } catch (th2: Throwable) {
                provider.invokeCallback(callback, null, th2)
            }
        }
    }
}
