package com.welvenex.logout.businesslayer.usecases

import com.welvenex.logout.presentationlayer.ILogoutController
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.jobs.StartedProgramTest
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.profile.StringResponse
import org.junit.Assert.assertFalse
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

/**
 * A logout controller that was reset signs out on its next logout, as a new one does.
 */
class LogoutUseCaseResetTest : StartedProgramTest() {

    @Test
    fun aResetLogoutControllerStillSignsOut() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2/device/logout", ApiResponse<StringResponse>().apply { result = StringResponse("ok") })
        start.toMainScreen()

        val controller = ILogoutController.init()
        controller.reset()
        controller.logout()
        assertTrue(awaitOnMainLooper { controller.currentValue.logoutState?.takeIf { it !is Pending } } is Success)
        assertFalse(KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).isAuthorized)
    }
}
