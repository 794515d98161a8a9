package gpm.tnt_premier.features.account.businesslayer.managers.providers

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.pages.TabPageObject
import gpm.tnt_premier.objects.pages.TabPageTypes
import kotlinx.coroutines.runBlocking
import one.premier.features.pages.more
import one.premier.features.pages.profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileConfigTabValidatorTest {

    private var purchases: List<Purchase> = emptyList()

    // Only the subscriptions list is read on this path.
    private val credentials = Proxy.newProxyInstance(
        CredentialHolder::class.java.classLoader, arrayOf(CredentialHolder::class.java),
    ) { _, method, _ -> if (method.name == "getSubscriptions") purchases else null } as CredentialHolder

    @Before
    fun setUp() {
        startKoin { modules(module { single { credentials } }) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun subscribed(premium: Boolean) {
        purchases = if (premium) listOf(Purchase(productCodeOld = "PREMIER", productTitle = "Premier")) else emptyList()
    }

    private fun tab(url: String?, hideWith: Boolean = false, hideWithout: Boolean = false) = TabBar(
        TabPageObject(
            id = 1, title = "t", type = TabPageTypes.PROFILE, url = url, hasChild = false,
            hideWithSubscription = hideWith, hideWithoutSubscription = hideWithout, images = emptyList(),
        )
    )

    private fun config(vararg tabs: TabBar) = ProfileConfigResponse(ProfileConfigResponse.Result(tabBar = tabs.toList()))

    private fun validate(validator: ProfileConfigTabValidator, config: ProfileConfigResponse) =
        runBlocking { validator.validateTabs(config) }.result!!.tabBar!!

    // Answers R.string.device_type with the form factor under test (res gives mobile, or tablet on sw600dp).
    private fun validator(deviceType: String = DeviceType.MOBILE.value): ProfileConfigTabValidator {
        val app = ApplicationProvider.getApplicationContext<Context>()
        @Suppress("DEPRECATION")
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == gpm.tnt_premier.uikit.R.string.device_type) deviceType else super.getString(id)
        }
        val context = object : ContextWrapper(app) {
            override fun getResources() = resources
        }
        return ProfileConfigTabValidator(context, SubscriptionStore())
    }

    @Test
    fun handheldDropsTabsBySubscriptionAndUrlAndInsertsMoreAtIndexFour() {
        subscribed(premium = true)
        val input = config(
            tab("/"), tab(null), tab("/all"), tab("/free", hideWith = true), tab("/tv"), tab("/sport"),
            tab("/unknown"), tab("/prems"), tab("/kids"), tab("/search", hideWithout = true),
        )
        // "/search" stays (hidden only without a subscription); "/unknown" and the url-less tab go.
        val result = validate(validator(), input)
        assertEquals(TabBar(more), result[4])
        assertEquals(listOf("/", "/all", "/tv", "/sport", null, "/prems", "/kids", "/search"), result.map { it.pages?.url })
    }

    @Test
    fun handheldKeepsFiveTabsWithoutMoreAndHidesPremiumOnlyTabsWhenUnsubscribed() {
        subscribed(premium = false)
        val result = validate(
            validator(),
            config(tab("/"), tab("/all"), tab("/tv"), tab("/sport"), tab("/prems", hideWithout = true), tab("/kids")),
        )
        assertEquals(listOf("/", "/all", "/tv", "/sport", "/kids"), result.map { it.pages?.url })
    }

    @Test
    fun cachedTabsAreRebuiltWhenTheSubscriptionChanges() {
        val validator = validator()
        val input = config(tab("/"), tab("/free", hideWith = true))
        subscribed(premium = false)
        val first = validate(validator, input)
        assertSame(first, validate(validator, input))
        subscribed(premium = true)
        assertEquals(listOf("/"), validate(validator, input).map { it.pages?.url })
    }

    @Test
    fun tvKeepsOnlyTvScreensAndFeedsAndAppendsProfile() {
        subscribed(premium = false)
        val result = validate(
            validator(deviceType = DeviceType.TV.value),
            config(tab("/"), tab("/prems"), tab("/kids"), tab("/search"), tab("/collections-all"), tab("/free")),
        )
        assertEquals(listOf(tab("/"), tab("/kids"), tab("/collections-all"), tab("/free"), TabBar(profile)), result)
    }
}
