/*
 * Maps an integer type to a value each time it is called. Depending on the type, the value is
 * Unit, null, a colour set, a new state reducer, a request value, a payment-status enum
 * serializer, a Compose mutable state, a float constant, a logger, a configured OkHttp client, a
 * supervisor coroutine scope or a URL parameter filler. Branches that call a constructor build a
 * new object on every call, so callers that need one shared instance must keep it themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import one.premier.feature.payment.data.network.entity.StatusDto
import one.premier.logger.Logger
import one.premier.video.presentationlayer.contentcard.MainContentCardStateReducer
import one.premier.video.presentationlayer.persons.PersonsStateReducer
import one.premier.video.presentationlayer.seasons.redesign.SeasonsStateReducer
import one.premier.video.presentationlayer.series.redesign.SeriesStateReducer

import ru.allevex.tokens.tokens.semantic.color.renritec.light.LightRenritecComponentsColors
import ru.allevex.tokens.tokens.semantic.color.renritec.light.LightRenritecSemanticColors
import ru.ralveto.sdk.businesslayer.CreateAnchorIntentRequest
import ru.ralveto.sdk.businesslayer.CurrentUserRequest
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.network.SystemUserAgentInterceptor
import ru.renritec.adsdk.sdk.internal.core.stuff.UrlParamFiller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor

// Shared provider lambda; the type selects which value is produced.
class ProvidersLambda(val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Types above 28, and all negative types, reach the else branch.
        return when (type) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> null
            7 -> LightRenritecSemanticColors.getColors()
            8 -> LightRenritecComponentsColors.getColors()
            9 -> Unit
            10 -> MainContentCardStateReducer()
            11 -> SeriesStateReducer()
            12 -> SeasonsStateReducer()
            13 -> PersonsStateReducer()
            14 -> MainContentCardStateReducer()
            15 -> Unit
            16 -> CreateAnchorIntentRequest.a()
            // The names and annotation arrays are matched to StatusDto.values() by position; the
            // final null name leaves the last constant with its own name.
            17 -> createAnnotatedEnumSerializer(
                "one.premier.feature.payment.data.network.entity.StatusDto",
                StatusDto.values(),
                arrayOf("succeeded", "canceled", "pending", "waiting_for_capture", "new", "failed", "refunded", null),
                arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null),
                null
            )
            18 -> Unit
            19 -> Unit
            20 -> CurrentUserRequest.a()
            21 -> mutableStateOf(TextFieldValue())
            22 -> mutableStateOf(false)
            23 -> 0.0f
            24 -> {
                // Blocks the calling thread while it clears weak references, and returns Unit only
                // after that thread is interrupted.
                DebugProbesImpl.runWeakRefQueueCleaningLoopUntilInterrupted()
                Unit
            }
            25 -> Logger.createLogger("DeepLinkParser")
            26 -> 1.0f
            27 -> {
                val builder = OkHttpClient.Builder()
                val interceptor = HttpLoggingInterceptor()
                // BASIC logs only the request and response lines, without headers or bodies.
                interceptor.level = HttpLoggingInterceptor.Level.BASIC
                // Interceptors run in the order they are added: logging first, then Brotli
                // decoding, then SystemUserAgentInterceptor.
                builder.addInterceptor(interceptor).addInterceptor(BrotliInterceptor).addInterceptor(SystemUserAgentInterceptor).build()
            }
            // With a SupervisorJob, a failing child does not cancel the scope's other children.
            28 -> CoroutineScope(SupervisorJob())
            else -> UrlParamFiller(Di.Repository.getDataProvidersRepository())
        }
    }
}
