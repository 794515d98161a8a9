package valvovia

import androidx.activity.result.ActivityResult
import one.premier.feature.payment.impl.presentation.client.YookassaClient
import one.premier.feature.payment.impl.presentation.entity.YookassaResult
import one.premier.features.billing.businesslayer.models.YookassaError
import one.premier.handheld.presentationlayer.dialogs.payment.client.YookassaMobileClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * What the handheld payment dialog hears back from the card checkout (tokenization) and from the
 * 3-D Secure confirmation screen, by the screen's result code.
 */
@RunWith(RobolectricTestRunner::class)
class YookassaResultCallbackTest {

    private val purchases = mutableListOf<YookassaResult>()
    private val confirmations = mutableListOf<YookassaResult.Fail?>()
    private lateinit var client: YookassaMobileClient

    @Before
    fun setUp() {
        startKoin { } // the client looks its box office up in Koin when built
        client = YookassaMobileClient()
        client.setListener(object : YookassaClient {
            override fun onPurchaseUpdated(yookassaResult: YookassaResult) { purchases += yookassaResult }
            override fun onConfirmationUpdated(yookassaResult: YookassaResult.Fail?) { confirmations += yookassaResult }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private fun tokenization(code: Int) = YookassaResultCallback(client, 1).onActivityResult(ActivityResult(code, null))
    private fun confirmation(code: Int) = YookassaResultCallback(client, 0).onActivityResult(ActivityResult(code, null))

    @Test
    fun aCheckoutWithoutATokenFailsAndOnlyCancelIsTheUsersChoice() {
        tokenization(-1)
        tokenization(0)
        tokenization(1)
        assertEquals(2, purchases.size)
        val noToken = (purchases[0] as YookassaResult.Fail).error
        assertTrue(noToken is YookassaError.YoocassaPaymentError)
        assertEquals("No token", noToken.message)
        assertTrue((purchases[1] as YookassaResult.Fail).error is YookassaError.CancelledByUserError)
    }

    @Test
    fun aConfirmationSucceedsSilentlyAndEitherCancelCodeCancels() {
        confirmation(-1)
        confirmation(0)
        confirmation(1)
        confirmation(2)
        assertEquals(3, confirmations.size)
        assertNull(confirmations[0])
        assertTrue(confirmations.drop(1).all { it?.error is YookassaError.CancelledByUserError })
        assertEquals(emptyList<YookassaResult>(), purchases)
    }
}
