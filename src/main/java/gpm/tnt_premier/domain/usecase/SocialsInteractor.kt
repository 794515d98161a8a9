/*
 * Declares a singleton injectable class that keeps the auth repository, credential holder and user
 * session holder as fields, takes ocResponseMapper as a plain constructor parameter, and has no
 * body.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.domain.ocResponse.OcResponseMapper
import gpm.tnt_premier.domain.repository.AuthRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public class SocialsInteractor @Inject constructor(
    private val authRepo: AuthRepo,
    private val credentialHolder: CredentialHolder,
    private val userSessionHolder: UserSessionHolder,
    ocResponseMapper: OcResponseMapper
)
