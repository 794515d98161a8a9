/*
 * Zero-argument factory in which kind picks one value to build or return on each call: feature
 * flags, a CID, main coroutine dispatchers, a Retrofit instance, ripple settings, a player
 * settings dialog, window embedding lookups, constants, or a reflection check. The class keeps no
 * state besides kind, so nothing is cached here, and each call reruns the chosen branch.
 */
package valvovia

import androidx.compose.material3.RippleConfiguration
import androidx.window.embedding.EmbeddingRule
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.reflection.ReflectionUtils

import gpm.tnt_premier.featureflags.AdaptationForCarFlag
import gpm.tnt_premier.featureflags.LoadShelfWithNoCacheRemoteFlag

import kotlinx.coroutines.Dispatchers

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.storage.cid.CID

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provider without arguments; [kind] selects which value is produced.
 */
class DeferredInitializer(val kind: Int) : () -> Any? {

    /**
     * Kinds 4, 15, 16, 18 to 21 and 23 to 25 yield Unit, and kind 5 yields null. Any kind not
     * listed, including negatives and 29 or more, falls through to the reflection check.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> com.misavel.prevention.R4.d1()
        1 -> com.misavel.prevention.R4.k1()
        2 -> com.misavel.prevention.R4.f1()
        3 -> com.misavel.prevention.R4.o1()
        4 -> Unit
        5 -> null
        6 -> LoadShelfWithNoCacheRemoteFlag()
        7 -> CID.getOrCreate()
        8 -> Dispatchers.Main.immediate
        9 -> Dispatchers.Main
        10 -> true
        11 -> DefaultProvidedValue()
        12 -> {
            // Retrofit client that allows at most 5 parallel requests
            val dispatcher = Dispatcher()
            // OkHttp's Dispatcher applies the maxRequests cap to asynchronous calls, so
            // synchronous calls are not counted.
            dispatcher.maxRequests = 5
            val client = OkHttpClient.Builder().dispatcher(dispatcher).build()
            // Each call builds a fresh Dispatcher, client and Gson-backed Retrofit, so repeated
            // calls with kind 12 produce independent clients.
            Retrofit.Builder().client(client).baseUrl("https://example.com/")
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
        13 -> RippleConfiguration()
        14 -> androidx.compose.material.ripple.a_2.a
        15 -> Unit
        16 -> Unit
        17 -> AdaptationForCarFlag()
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> PlayerSettingsDialog.newInstance()
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> SafeActivityEmbeddingComponentProvider.r()
        27 -> SafeActivityEmbeddingComponentProvider.q()
        28 -> SafeActivityEmbeddingComponentProvider.F()
        else -> {
            // EmbeddingRule.getTag must be public and return a String
            val method = EmbeddingRule::class.java.getMethod("getTag")
            // getMethod throws NoSuchMethodException if getTag is absent, rather than returning
            // false. The && skips the return-type check when the method is not public.
            val utils = ReflectionUtils
            utils.`isPublic$window_release`(method) &&
                utils.`doesReturn$window_release`(method, String::class.java)
        }
    }
}
