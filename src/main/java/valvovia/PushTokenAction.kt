/*
 * Sends the push token, device id and enabled flag to the account provider's API as one request,
 * and returns the response's result field.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.PushTokenRequest

class PushTokenAction(
    private val provider: AbstractAccountProvider,
    private val token: String,
    private val deviceId: String,
    private val enabled: Boolean
) {
    suspend operator fun invoke() = provider.api.pushToken(
        PushTokenRequest(
            token,
            deviceId,
            enabled,
        )
    ).result
}
