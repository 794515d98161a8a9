/*
 * Ensures the user is signed in before a download. It returns true at once when the user is
 * already authorized, and otherwise returns the result of the authorization screen. When the
 * action comes from a content card, it first sends a sign-in click analytics event and passes the
 * content details tag as the screen's parent tag. Otherwise the parent tag is null.
 */
package gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickSignInEvent
import one.premier.base.navigation.args.AuthorizationScreenArgs
import one.premier.base.navigation.routers.AuthorizationScreenRouter

/**
 * Запуск авторизации пользователя если он неавторизован
 */
class AuthorizeUserIfNeededUseCase(
    private val credentialHolder: CredentialHolder,
    private val authorizationScreenRouter: AuthorizationScreenRouter
) : suspend (Boolean) -> Boolean {

    override suspend fun invoke(isClickedFromContentCard: Boolean): Boolean {
        if (credentialHolder.isAuthorized) {
            return true
        } else {
            if (isClickedFromContentCard) {
                AuthElementClickSignInEvent(ELEMENT_DOWNLOAD).send()
            }
            return authorizationScreenRouter
                .toAuthorizationScreenAndGetResult(
                    args = AuthorizationScreenArgs(
                        parentTag = if (isClickedFromContentCard) CONTENT_DETAILS_TAG else null
                    )
                )
        }
    }

    companion object {
        private const val ELEMENT_DOWNLOAD = "skachat"
        private const val CONTENT_DETAILS_TAG = "ContentDetailsFragment"
    }
}
