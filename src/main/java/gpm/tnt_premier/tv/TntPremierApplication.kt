/*
 * Runs the app's start-up in a fixed order inside onCreate, but only when a() holds. It first
 * registers with Wo.c and only then makes the Wo.c.b lookups. It then initialises Paper storage,
 * registers TvLauncherReceiver for one action, and sets configuration and crash reporting around a
 * single device id. Finally it launches a background sync. The calls h.o and h.p bracket the whole
 * sequence, and the component is resolved lazily through ComponentFactory.
 */
package gpm.tnt_premier.tv

import android.app.Application
import android.content.IntentFilter
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.paperdb.Paper
import io.sentry.android.core.performance.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valvovia.Dq.j
import valvovia.Dq.y
import valvovia.Rv.c
import valvovia.Yg.f
import valvovia.Zh.s
import valvovia.nx.e
import one.premier.features.googlechannels.receivers.TvLauncherReceiver
import ru.renritec.adsdk.sdk.AdSdk

open class TntPremierApplication : valvovia.Bo.a() {

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Set when the companion is first initialised, so the duration logged later in onCreate
         * counts from that moment on the monotonic elapsed-realtime clock.
         */
        private val startTimeMillis = SystemClock.elapsedRealtime()
        private val logger = valvovia.Rv.b("TntPremierApplication")
    }

    /**
     * ComponentFactory is the lazy initializer, so the Wo.c.b lookup runs only on the first access
     * of component, which the lambda given to hp.c.a defers.
     */
    private val lazyComponent: Lazy<valvovia.bh.a> =
        lazy(ComponentFactory(qualifier = null))

    private val component: valvovia.bh.a
        get() = lazyComponent.value

    private val scope = CoroutineScope(valvovia.wn.b.d)

    private class ComponentFactory(private val qualifier: Any?) :
        Function0<valvovia.bh.a> {
        override fun invoke(): valvovia.bh.a = valvovia.Wo.c.b(
            valvovia.bh.a::class.java,
            qualifier
        )
    }

    override fun onCreate() {
        h.o(this)
        super.onCreate()

        // When a() is false, only h.p runs before the return, so none of the set-up below happens.
        if (!a()) {
            h.p(this)
            return
        }

        valvovia.Wo.c.c(valvovia.Ao.a(this))

        Paper.init(this)

        valvovia.TA.a.b(applicationContext as Application)
        val initializers = arrayOf<valvovia.Kr.c>(s()).toList()
        valvovia.jv.a.a(valvovia.rv.d(this, initializers))
        valvovia.jv.a.e(valvovia.rv.b(this))
        valvovia.G2.a.b(this).c(
            TvLauncherReceiver(),
            IntentFilter("one.premier.features.googlechannels.INIT_GOOGLE_CHANNELS")
        )

        valvovia.Go.c.a(this)

        val registry = valvovia.Wo.c.b(valvovia.Lq.b::class.java, null)
        // registry gets a Uq.a only when f.b or f.c is true.
        if (f.b(this) || f.c(this)) {
            registry.f(valvovia.Uq.a())
        }

        // A single configuration, built with false, is handed to both the j target and the y
        // target.
        val debugConfiguration = valvovia.Pq.a(false)
        val jConfigTarget = valvovia.Wo.c.b(j::class.java, null)
        val yConfigTarget = valvovia.Wo.c.b(y::class.java, null)
        jConfigTarget.O(debugConfiguration)
        yConfigTarget.y(debugConfiguration)

        valvovia.Wo.c.b(valvovia.Lq.b::class.java, null).f(e())

        // Уникальный идентификатор устройства
        val guid = valvovia.Wo.c.b(valvovia.Qp.b::class.java, null).id
        c.d(guid)

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.f(guid)
        crashlytics.setCustomKey("deviceId", guid)
        crashlytics.setCustomKey("buildType", "release")

        c.c(valvovia.Sv.a())

        valvovia.Eo.h.g("buildType", "release")
        valvovia.Eo.h.g("deviceId", guid)

        val processLifecycleScope = valvovia.z2.m.a(ProcessLifecycleOwner.get())
        valvovia.sh.c(processLifecycleScope).b(valvovia.Rj.a(0))

        valvovia.hp.c.a { component }

        logger.c("Application initialized for ${SystemClock.elapsedRealtime() - startTimeMillis}ms")

        val context = applicationContext
        valvovia.CD.a.f(context, valvovia.DD.b.a(context).a())
        valvovia.pi.c.a.b(true)

        // Wraps whatever default handler is in place at this point, after the crash reporter
        // set-up above; the !! requires that such a handler exists.
        @Suppress("TrackingExceptionHandlerUsage")
        Thread.setDefaultUncaughtExceptionHandler(valvovia.nh.a(Thread.getDefaultUncaughtExceptionHandler()!!))

        AdSdk.initialize(
            valvovia.BB.a(this, valvovia.Rj.b(), valvovia.BB.b.a(), null)
        )

        // onCreate goes on to h.p without waiting for syncDeviceParams to complete.
        scope.launch {
            syncDeviceParams(guid)
        }

        h.p(this)
    }

}
