package one.premier.handheld.datalayer.mappers

import gpm.tnt_premier.appModule
import gpm.tnt_premier.handheld.businesslayer.objects.PaidAccessError
import gpm.tnt_premier.networkModule
import gpm.tnt_premier.objects.video.PlayAccess
import kotlinx.coroutines.runBlocking
import one.premier.base.errors.models.UmaServerRawError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * How a refused play request (the server's play-access error body) becomes a sign-in request, a
 * paid-access error or a plain access result. The mapper and its Gson come from the app's modules.
 */
@RunWith(RobolectricTestRunner::class)
class PlayAccessMapperTest {

    private lateinit var mapper: PlayAccessMapper

    @Before
    fun setUp() {
        mapper = startKoin { modules(appModule, networkModule) }.koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun body(type: String, authRequired: Boolean, languages: String = "[]") =
        """{"detail":{"id":5,"name":"access_terms_5","type":"$type","authentication_required":$authRequired,"languages":$languages}}"""

    private fun map(json: String?) = runBlocking { mapper.mapPlayAccessError(UmaServerRawError(403, json)) }

    @Test
    fun signInIsAskedBeforePaymentAndOtherRefusalsPassAsAccess() {
        assertEquals(
            PlayAccess(isAuthRequired = true, isPaidAccess = true, error = true, type = "PAID_ACCESS", id = 5),
            map(body("paid_access", authRequired = true)),
        )
        assertEquals(
            PlayAccess(isAuthRequired = false, isPaidAccess = false, error = true, type = "GEO_ACCESS", id = 5),
            map(body("geo_access", authRequired = false)),
        )
    }

    @Test
    fun paidAccessWithoutSignInIsThrownWithTheTextOfTheDeviceLanguage() {
        val languages = """[{"lang":"rus","title":"Нужна подписка"},{"lang":"eng","title":"Title","description":"Subscribe to watch"}]"""
        try {
            map(body("PAID_ACCESS", authRequired = false, languages = languages))
            fail("paid access must be thrown")
        } catch (e: PaidAccessError) {
            assertEquals("Subscribe to watch", e.description)
        }
        try {
            map(body("PAID_ACCESS", authRequired = false, languages = """[{"lang":"rus","title":"Нужна подписка"}]"""))
            fail("paid access must be thrown")
        } catch (e: PaidAccessError) {
            assertEquals("Нужна подписка", e.description)
        }
    }

    @Test
    fun anUnreadableBodyRethrowsTheServerError() {
        for (json in listOf(null, "<html>busy</html>")) {
            val error = UmaServerRawError(500, json)
            try {
                runBlocking { mapper.mapPlayAccessError(error) }
                fail("the server error must be rethrown")
            } catch (e: UmaServerRawError) {
                assertSame(error, e)
            }
        }
    }
}
