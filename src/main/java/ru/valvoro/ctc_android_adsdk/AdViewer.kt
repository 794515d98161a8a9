/*
 * Wraps the loading and playback of one ad block behind suspend calls. Each constructor builds a
 * loading function with the given timeout from one of three request kinds: a prepared URL, a
 * page/category request or an NSK request. If adSettings.adShowConfirmation is unset, the
 * constructor installs a GoToSiteDialog built from the inline view's context. Most getters first
 * call prepareAd, which awaits a Deferred created once on first access and shared by later
 * callers; adView and state are read after that. Background work runs on Dispatchers.IO under a
 * SupervisorJob, while play, stop, cancel, remove and restore switch to Dispatchers.Main.
 */
package ru.valvoro.ctc_android_adsdk

import android.app.AlertDialog
import android.content.Context
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import valvovia.AdErrorHandler
import valvovia.AdLoadWithTimeout
import valvovia.AdRequestWithTimeout
import valvovia.AdTimeoutCoroutine
import valvovia.AdViewerMainLambda
import valvovia.AdViewerPlayLambda
import valvovia.CancelAdLambda
import valvovia.LazyFactory
import valvovia.RemoveViewLambda
import valvovia.RestoreAdLambda
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.prepareUrlWithParams
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta

@Suppress("unused")
class AdViewer : CoroutineScope {

    companion object {
        /**
         * No constructor reads this constant; each one takes its own adLoadingTimeout argument.
         */
        const val AD_LOADING_TIMEOUT = 5000L
    }

    private var url = ""
    private val supervisorJob = SupervisorJob()
    /**
     * The getter builds a new context on each read, but it always adds the same supervisorJob, so
     * every coroutine started in this scope shares one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

    private var adContentProvider: AdContentProvider? = null
    private var adView: AdView? = null
    private var job: Job? = null
    internal var alertDialog: AlertDialog? = null
    /**
     * NoBannerMeta marks an empty result; isEmpty, getAllViews and playAd branch on it.
     */
    var state: AdMeta? = null

    private lateinit var adSettings: AdSettings
    private val requestNum: Int
    private val onGotErrorWhileUnwrap = AdErrorHandler(this, 1)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to prepareAd receive the
     * same Deferred.
     */
    private val preparedAdDeferred: Lazy<Deferred<*>> = lazy(LazyFactory(this, 0))

    /**
     * Основной конструктор
     */
    constructor(adSettings: AdSettings, url: String = "", adLoadingTimeout: Long, requestNum: Int) {
        this.adSettings = adSettings
        this.requestNum = requestNum
        // The slot length, gaid and ruid are added as query parameters, and empty ones are then
        // stripped. Only this constructor sets url; the other two leave it as "".
        this.url = url.prepareUrlWithParams(
            adSettings.slotLengthInterface?.getCurrentSlotLengthSec(),
            adSettings.gaid,
            adSettings.ruid
        ).clearEmptyParams()
        // The elvis operator evaluates its right side only when no confirmation is set. In that
        // case a missing inline view makes resolveContext throw out of the constructor.
        adSettings.adShowConfirmation = adSettings.adShowConfirmation ?: GoToSiteDialog(this, resolveContext())

        preprocessDeferred = AdLoadWithTimeout(adLoadingTimeout, this, this.url, adSettings, requestNum, null)
    }

    /**
     * Viewer с поддержкой page-category реквеста
     */
    constructor(adSettings: AdSettings, pageId: String, categoryId: String?, params: Map<String, String>, adLoadingTimeout: Long, requestNum: Int) {
        this.adSettings = adSettings
        this.requestNum = requestNum
        this.adSettings.adShowConfirmation = this.adSettings.adShowConfirmation ?: GoToSiteDialog(this, resolveContext())

        preprocessDeferred = AdRequestWithTimeout(adLoadingTimeout, pageId, categoryId, params, this, adSettings, null)
    }

    /**
     * Viewer с поддержкой NSK реквеста
     */
    constructor(adSettings: AdSettings, nskSettings: NskSettings, adLoadingTimeout: Long, requestNum: Int) {
        this.adSettings = adSettings
        this.requestNum = requestNum
        this.adSettings.adShowConfirmation = this.adSettings.adShowConfirmation ?: GoToSiteDialog(this, resolveContext())

        preprocessDeferred = AdTimeoutCoroutine(adLoadingTimeout, this, adSettings, nskSettings, null)
    }

    private val preprocessDeferred: Function1<*, *>

    private fun resolveContext(): Context {
        // Throws a plain Throwable rather than an Exception.
        return adSettings.inlineView.invoke()?.context ?: throw Throwable("You must specify a view to display ads")
    }

    /**
     * Возвращает длину блока
     */
    suspend fun getAdDuration(): Int {
        prepareAd()
        // Returns 0 when preparation leaves adView null.
        return adView?.getAdDuration() ?: 0
    }

    /**
     * Возвращает длину блока на этом моменте
     */
    suspend fun getAdRemainingTime(): Int {
        prepareAd()
        return adView?.getAdRemainingTime() ?: 0
    }

    suspend fun getAllViews(): List<AdView> {
        prepareAd()
        // An empty block yields an empty list. Otherwise a null adView is treated as an illegal
        // state.
        return if (state == NoBannerMeta) emptyList()
        else adView?.getAllViews() ?: throw IllegalStateException()
    }

    suspend fun getBannerId(): String? {
        prepareAd()
        return adView?.getCreativeBannerId()
    }

    suspend fun getErid(): String? {
        // Does not call prepareAd, so it returns null until another call has finished preparation.
        return adView?.getErid()
    }

    suspend fun getCreativeMimetype(): String? {
        prepareAd()
        return adView?.getCreativeMimetype()
    }

    suspend fun getCreativeURL(): String? {
        prepareAd()
        return adView?.getCreativeURL()
    }

    suspend fun getIsAdPodFromView(): Boolean? {
        // Like getErid, this does not wait for preparation.
        return adView?.getIsAdPod()
    }

    suspend fun getVastURL(): String? {
        prepareAd()
        return adView?.getVastURL()
    }

    suspend fun isEmpty(): Boolean {
        prepareAd()
        return state == NoBannerMeta
    }

    suspend fun playAd(adMsecLeft: Long = Long.MAX_VALUE, creativeNumber: Int = 0) {
        try {
            prepareAd()
            // A missing state or view throws here and lands in the catch block, which stops the ad
            // and cancels.
            val currentState = state ?: throw IllegalStateException()
            val currentView = adView ?: throw IllegalStateException()
            // This early return still runs the finally block.
            if (currentState is NoBannerMeta) return
            val inlineView = adSettings.inlineView.invoke()
            withContext(
                Dispatchers.Main,
                AdViewerPlayLambda(inlineView, currentView, this, adMsecLeft, creativeNumber, null) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            // Exceptions are printed and swallowed. CancellationException is also an Exception, so
            // cancelling the caller reaches this branch too.
            e.printStackTrace()
            adView?.stopAd()
            cancel()
        } finally {
            // Runs on the main thread after every path: success, early return or failure.
            withContext(Dispatchers.Main, AdViewerMainLambda(this, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun prepareAd() {
        preparedAdDeferred.value.await()
    }

    suspend fun cancel() {
        // Cancels the tracked job, if there is one, before the main-thread cancel step.
        job?.cancel()
        withContext(Dispatchers.Main, CancelAdLambda(2, this, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun stopAd() {
        job?.cancel()
        withContext(Dispatchers.Main, AdViewerMainLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    private suspend fun removeView() {
        // The safe cast gives null when adView is not an Android View.
        val view = adView as? View
        withContext(Dispatchers.Main, RemoveViewLambda(view, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun restoreAd(adMsecLeft: Long = Long.MAX_VALUE) {
        withContext(Dispatchers.Main, RestoreAdLambda(this, adMsecLeft, null) as suspend CoroutineScope.() -> Unit)
    }
}
