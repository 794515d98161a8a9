/*
 * Holds many unrelated two-argument bodies in one function object, and the integer kind chosen at
 * construction decides which body every call runs. Most kinds are Koin definition factories: they
 * take a Scope and ParametersHolder and build an object, filling constructor arguments through
 * scope.get() lookups. Other kinds save Compose state into a list or its current value, set a Ktor
 * URLBuilder to WebSocket, return swipe thresholds, join coroutine context elements into a string,
 * or run a composable lambda with a Composer and changed flags. Each argument is cast before use,
 * and any kind outside 0 to 28 falls through to an empty composable.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.FractionalThreshold
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlin.coroutines.CoroutineContext
import one.premier.composeatomic.tv.uilib2.typography.AccentL
import one.premier.composeatomic.tv.uilib2.typography.AccentM
import one.premier.composeatomic.tv.uilib2.typography.AccentS
import one.premier.composeatomic.tv.uilib2.typography.AccentXL
import one.premier.core.coil.impl.CoilFeatureImpl
import one.premier.core.coil.impl.data.CoilInitializerImpl
import one.premier.core.coil.impl.data.CoilLogger
import one.premier.core.coil.impl.data.MemoryLoggerInterceptor
import one.premier.core.coil.impl.data.resizer.ResizerRepositoryImpl
import one.premier.core.coil.impl.data.resizer.UmaImageUrlConverter
import one.premier.core.coil.impl.data.resizer.UmaResizerInterceptor
import one.premier.core.coil.impl.domain.initializer.CoilInitializerInteractor
import one.premier.core.coil.impl.domain.resizer.ResizerInteractor
import one.premier.features.billing.businesslayer.providers.ChannelBlockProvider
import one.premier.features.billing.businesslayer.usecases.GetProductDetailsInteractor
import one.premier.features.player.analytics.businessmetric.BusinessMetricsEventHandler
import one.premier.features.player.analytics.businessmetric.BusinessMetricsEventSender
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class DispatchFunction(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts param1 and param2 before doing anything else, so an argument of the wrong
     * type throws ClassCastException before any object is built or any state is changed; branches
     * that act only by side effect return Unit.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 accept the Koin scope and parameters but call no-argument
                // constructors, so nothing is resolved from the scope.
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return ChannelBlockProvider()
            }

            1 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return GetProductDetailsInteractor()
            }

            2 -> {
                val saveable = param1 as SaverScope
                val state = param2 as BottomAppBarState
                // The three floats are saved in the order limit, offset, content offset, and a
                // matching restore has to read the list back in that same order.
                return listOf(
                    state.heightOffsetLimit,
                    state.heightOffset,
                    state.contentOffset
                )
            }

            3 -> {
                val scope = param1 as SaverScope
                val state = param2 as BottomDrawerState
                // Only the settled current value is saved, so a drawer caught mid-animation is
                // restored at that value rather than at its in-between position.
                return state.currentValue
            }

            4 -> {
                val p1 = param1 as Boolean
                val p2 = param2 as Boolean
                // Kinds 4 and 5 ignore both Boolean arguments and always return a threshold at
                // half the distance between anchors, whatever the swipe direction.
                return FractionalThreshold(0.5f)
            }

            5 -> {
                val p1 = param1 as Boolean
                val p2 = param2 as Boolean
                return FractionalThreshold(0.5f)
            }

            6 -> {
                val scope = param1 as SaverScope
                val state = param2 as BottomSheetState
                // As with kind 3, only the sheet's current value survives saving and restoring.
                return state.currentValue
            }

            7 -> {
                val builder = param1 as URLBuilder
                val it = param2 as URLBuilder
                // Kind 7 changes only the scheme to WS, so any port already set on the builder is
                // kept.
                builder.protocol = URLProtocol.WS
                return Unit
            }

            8 -> {
                val builder = param1 as URLBuilder
                val it = param2 as URLBuilder
                builder.protocol = URLProtocol.WS
                // The protocol is set first so that defaultPort reads the WS value (80 in Ktor);
                // with the steps reversed, the port would come from the previous protocol.
                builder.port = builder.protocol.defaultPort
                return Unit
            }

            9 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                // The sender passed to the handler is resolved from the same scope by type, so a
                // matching definition has to be registered in that Koin graph or resolution fails.
                return BusinessMetricsEventHandler(
                    metricsEventSender = scope.get()
                )
            }

            10 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return BusinessMetricsEventSender(
                    metricsFeature = scope.get()
                )
            }

            11 -> {
                val saveable = param1 as SaverScope
                val state = param2 as CarouselPagerState
                // The offset fraction is clamped to the range -0.5 to 0.5 before saving, so 0.7 is
                // stored as 0.5 and -0.9 as -0.5; the third element, state.O.value, is stored as
                // it is.
                return listOf(state.currentPage,
                    state.currentPageOffsetFraction.coerceIn(
                    -0.5f,
                    0.5f
                ), state.O.value)
            }

            12 -> {
                val saveable = param1 as SaverScope
                val state = param2 as CarouselState
                // Unlike kind 11, this saver stores the offset without clamping, and it reads all
                // three values through state.a.
                return listOf(
                    state.a.currentPage,
                    state.a.currentPageOffsetFraction,
                    state.a.pageCount
                )
            }

            13 -> {
                val composer = param1 as Composer
                val changed = param2 as Int
                // safeDrawing covers system bars, display cutout and IME, so the returned insets
                // follow the composition in which this runs.
                val insets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }
                // A composable lambda compiles to a (Composer, Int) function, so it is run with the given composer
                return (insets as (Composer, Int) -> WindowInsets)(composer, changed)
            }

            14 -> {
                // Kind 14 makes no casts, so it pairs any two values, nulls included; for example
                // 1 and "a" give Pair(1, "a").
                return param1 to param2
            }

            15 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                // Kinds 15 to 24 build image-loading objects, and each scope.get() with no
                // qualifier is resolved by the parameter's type alone.
                return MemoryLoggerInterceptor(
                    logger = scope.get()
                )
            }

            16 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return CoilFeatureImpl(
                    scope.get(),
                    scope.get()
                )
            }

            17 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return CoilInitializerInteractor(
                    scope.get()
                )
            }

            18 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                // Context is named as an explicit type argument, so this lookup does not depend on
                // how the constructor parameter is typed.
                return ResizerRepositoryImpl(scope.get<Context>())
            }

            19 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return ResizerInteractor(scope.get())
            }

            20 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return CoilLogger(
                    config = scope.get(),
                    loggingFeature = scope.get()
                )
            }

            21 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                // Kind 21 returns an OkHttpClient with default settings; kind 22 asks for the
                // client registered under the "coil_ok_http_client" qualifier, so which client it
                // gets depends on how that qualifier was bound.
                return OkHttpClient()
            }

            22 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                // androidContext() needs the Android context to have been supplied when Koin
                // started, otherwise this lookup throws.
                return CoilInitializerImpl(
                    context = scope.androidContext(),
                    deviceInfo = scope.get(),
                    okHttpClient = scope.get<OkHttpClient>(named("coil_ok_http_client")),
                    umaResizerInterceptor = scope.get(),
                    logger = scope.get(),
                    config = scope.get(),
                    memoryLoggerInterceptor = scope.get()
                )
            }

            23 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                return UmaImageUrlConverter()
            }

            24 -> {
                val scope = param1 as Scope
                val params = param2 as ParametersHolder
                // Both collaborators are resolved by type at the moment this definition runs, so
                // their definitions must be present in the same graph.
                return UmaResizerInterceptor(
                    resizerRepository = scope.get(),
                    imageUrlConverter = scope.get()
                )
            }

            25 -> {
                val acc = param1 as String
                val element = param2 as CoroutineContext.Element
                // Kind 25 is a fold step: an empty accumulator returns the element alone, so
                // folding elements A then B from "" gives "A" and then "A, B", with no leading
                // separator.
                return if (acc.isEmpty()) {
                    element.toString()
                } else {
                    "$acc, $element"
                }
            }

            26 -> {
                val composer = param1 as Composer
                val changed = param2 as Int
                // Kind 26 runs an empty composable, so nothing is emitted into the composition.
                val content: @Composable () -> Unit = {}
                (content as (Composer, Int) -> Unit)(composer, changed)
                return Unit
            }

            27 -> {
                val composer = param1 as Composer
                val changed = param2 as Int
                // The four accent styles are stacked from largest to smallest in white, with 30,
                // 30 and 28 dp of space above the last three and 14 dp below the smallest.
                val content: @Composable () -> Unit = {
                    Column {
                        AccentXL(
                            "Акцентный текст",
                            color = Color.White
                        )

                        AccentL(
                            "Акцентный текст",
                            Modifier.padding(top = 30.dp),
                            Color.White
                        )

                        AccentM(
                            "Акцентный текст",
                            Modifier.padding(top = 30.dp),
                            Color.White
                        )
                        AccentS(
                            "Акцентный текст",
                            Modifier.padding(top = 28.dp, bottom = 14.dp),
                            Color.White
                        )
                    }
                }
                (content as (Composer, Int) -> Unit)(composer, changed)
                return Unit
            }

            28 -> {
                val composer = param1 as Composer
                val changed = param2 as Int
                val content: @Composable () -> Unit = {
                    Box(Modifier.fillMaxSize())
                }
                (content as (Composer, Int) -> Unit)(composer, changed)
                return Unit
            }

            else -> {
                // Any kind not listed above ends here and runs an empty composable, so an unknown
                // kind still needs a Composer and an Int and otherwise has no effect.
                val composer = param1 as Composer
                val changed = param2 as Int
                val content: @Composable () -> Unit = {}
                (content as (Composer, Int) -> Unit)(composer, changed)
                return Unit
            }
        }
    }
}
