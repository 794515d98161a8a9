/*
 * Adds shared Predicto parameters to Predicto analytics events: a client id kept in storage, a
 * session id based on the gaps between events, the device id, the time zone, and subscription,
 * authorization, profile and age data from the credential holder. updateParams is the entry point.
 * It creates its dependencies lazily and updates the timestamp pair on each call, so session ids
 * depend on the order and timing of events.
 */
package gpm.tnt_premier.feature.analytics.sources

import android.content.Context
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractParamsSource
import gpm.tnt_premier.feature.analytics.R
import gpm.tnt_premier.feature.analytics.events.AbstractPredictoEvent
import gpm.tnt_premier.objects.account.subscriptions.ProductsStatus
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.truncate
import kotlin.random.Random
import one.premier.base.injector.Injector
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.datalayer.StorageFactory

class PredictoParamsSource : AbstractParamsSource() {

    protected val storage : IStorageAccessor by lazy {
        StorageFactory.create(
            "STORAGE_COMMON",
            STORAGE_NAME,
        )
    }

    protected val credentials : CredentialHolder by lazy {
        Injector.inject(null, CredentialHolder::class.java)
    }

    protected val networkMetadata : INetworkMetadata by lazy {
        Injector.inject(null, INetworkMetadata::class.java)
    }

    protected val cid : String by lazy {
        getOrCreateCid()
    }

    /**
     * Returns the stored id. If none is stored, it joins two numbers: a random value in [0,1)
     * times 10^10, truncated, and the seconds since the epoch, truncated. It then saves the result
     * under KEY_CID. BigDecimal turns a Double string such as 1.234567891E9 into 1234567891.
     */
    protected fun getOrCreateCid() : String {
        var result = storage.get(KEY_CID, String::class)

        if (result.isNullOrBlank()) {
            result = "${truncate(Random.nextDouble() * 10.0.pow(10.0))
                .toString()
                .let(already@{
                    BigDecimal(it).toPlainString()
                })}${truncate((Date().time)/ 1000.0)
                .toString()
                .let(already@{
                    BigDecimal(it).toPlainString()
                })}"
            storage.put(KEY_CID, result)
        }

        return result
    }

    protected val touchPoint : String by lazy {
        Injector.inject(null, Context::class.java).getString(R.string.predicto_touch_point)
    }

    /**
     * timestamp holds the start of the current session and timestampCheck holds the time of the
     * last event. Both start at 0, so the first event always opens a new session.
     */
    protected var timestamp : Long = 0
    protected var timestampCheck : Long = 0

    /**
     * A new session starts when more than SESSION_LENGTH has passed since the last event. For
     * events at 0, 20 and 55 minutes, the second reuses the first session because 0+30 is not
     * below 20. The third opens a new one because 20+30 is below 55.
     */
    protected fun Calendar.sessionId() : String {
        if ((timestampCheck + SESSION_LENGTH) < timeInMillis)
            timestamp = timeInMillis//с последнего события прошло больше SESSION_LENGTH, начинается новая сессия

        timestampCheck = timeInMillis
        return "${cid}_${timestamp}"
    }

    protected fun Boolean.yesNo() = if (this) VALUE_YES_AS_1 else VALUE_NO_AS_0

    protected fun ProductsStatus.subscriptions() = productList.joinToString("|")

    /**
     * Throws if the resource string is blank. This aborts updateParams after cid has already been
     * written.
     */
    protected fun touchPoint() : String {
        return touchPoint.takeIf {
            it.isNotBlank()
        } ?: throw IllegalArgumentException("touch_point is empty!")
    }

    override fun updateParams(event : AbstractEvent) {
        // Other events return here, so the lazy dependencies are only created for Predicto events.
        if (event !is AbstractPredictoEvent)
            return

        event.params["cid"] = cid
        event.params["touch_point"] = touchPoint()
        event.params["device_id"] = networkMetadata.deviceId()

        Calendar.getInstance().run {

            event.params["session_id"] = sessionId()
            event.params["event_timestamp"] = timeInMillis.toString()
            // rawOffset leaves out daylight saving, and the conversion to hours truncates. An
            // offset of 19800000 ms (+5:30) becomes "5".
            event.params["event_timezone"] =
                TimeUnit.MILLISECONDS.toHours(timeZone.rawOffset.toLong()).toString()

            val productsStatus = credentials.productsStatus

            event.params["user_subscription"] =
                productsStatus.hasAnySubscription().yesNo()

            event.params.putIsNotEmpty("user_subscription_id",
                productsStatus.subscriptions())

            event.params["user_auth"] =
                credentials.isAuthorized().yesNo()

            event.params.putIsNotEmpty("user_id",
                credentials.getPassMediaId())

            event.params.putIsNotEmpty("user_profile_id",
                credentials.getProfileID())

            event.params.putIsNotEmpty("user_age_category",
                credentials.userAge())
        }
    }

    /**
     * The value "all" is reported as "18". Any other restriction value is passed through
     * unchanged.
     */
    protected fun CredentialHolder.userAge() = if (ageRestriction == "all")
        "18"
    else
        ageRestriction

    companion object {
        const val STORAGE_NAME = "PREDICTO_STORAGE"

        const val VALUE_YES_AS_1 = "1"
        const val VALUE_NO_AS_0 = "0"

        protected const val KEY_CID = "KEY_CID"

        protected val SESSION_LENGTH = TimeUnit.MINUTES.toMillis(30)//30 минутная сессия
    }
}
