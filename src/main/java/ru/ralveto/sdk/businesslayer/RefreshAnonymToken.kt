/*
 * Passes the AnonymToken given at construction to IAnchorApi.refreshAnonymToken and returns that
 * call's result as the request's value.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.AnonymToken

internal class RefreshAnonymToken(
    private val oldToken: AnonymToken
) : AbstractRequest<AnonymToken>() {

    private val api: IAnchorApi by GidServiceLocator.inject()

    override fun execute(): AnonymToken {
        return api.refreshAnonymToken(oldToken)
    }
}
