package com.welvenex.logout.businesslayer.usecases

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.jobs.StartedProgramTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * Signing out is confirmed by the servers: a sign-out that they refuse is reported as failed and
 * leaves the user signed in, with what a link had asked for still pending.
 */
class LogoutUseCaseTest : StartedProgramTest() {

    @Test
    fun aSignOutTheServersRefuseFailsAndKeepsTheSession() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        // The servers answer no sign-out (/app/v2/device/logout is not served).
        start.toMainScreen()
        val links = KoinJavaComponent.get<DeepLinkManager>(DeepLinkManager::class.java).apply { isAuthRequestedByDeepLink = true }

        var result: States<Unit>? = null
        LogoutUseCase().invoke { result = it }
        assertTrue(awaitOnMainLooper { result } is Fail)
        assertTrue(KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).isAuthorized)
        assertTrue(links.isAuthRequestedByDeepLink)
    }
}
