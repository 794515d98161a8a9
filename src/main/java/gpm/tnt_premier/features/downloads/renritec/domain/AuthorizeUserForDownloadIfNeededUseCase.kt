package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.base.navigation.args.AuthorizationScreenArgs
import one.premier.base.navigation.routers.AuthorizationScreenRouter

/**
 * Модуль скачивания требует авторизации. Соответственно, при скачивании контента и отсутствии авторизации
 * пользователю предлагается авторизоваться.
 */
public class AuthorizeUserForDownloadIfNeededUseCase(
    private val credentialHolder: CredentialHolder,
    private val authorizationScreenRouter: AuthorizationScreenRouter,
) : suspend () -> Boolean {

    /**
     * Метод проверяет наличие авторизации и, в случае ее отсутствия, в рамках авторизации предлагает
     * авторизоваться.
     *
     * @return true, если авторизация выполнена и можно переходить к скачиванию, false иначе.
     */
    public override suspend operator fun invoke(): Boolean {
        // An authorized user returns true at once and no screen is shown.
        val alreadyAuthorized = credentialHolder.isAuthorized

        if (alreadyAuthorized) {
            return true
        }

        // Suspends until the authorization screen closes. Its result is returned as is, with no
        // second isAuthorized check.
        return authorizationScreenRouter.toAuthorizationScreenAndGetResult(
            args = AuthorizationScreenArgs(),
        )
    }
}
