/*
 * Turns any social-account sign-in request into JSON by picking the concrete request class from
 * its provider and letting Gson's context write that object.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountAppleRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class SocialAccountRequestSerializer: JsonSerializer<SocialAccountRequest> {

    override fun serialize(
        src: SocialAccountRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The when is an expression with no else branch, so each provider value needs a branch
        // here. A request whose provider does not match its class fails the cast with
        // ClassCastException.
        return when(src.oauthService) {
            OauthServiceProvider.APPLE -> context.serialize(src as SocialAccountAppleRequest)
            OauthServiceProvider.SBER -> context.serialize(src as SocialAccountSberRequest)
        }
    }
}
