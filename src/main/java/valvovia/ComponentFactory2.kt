/*
 * Acts as a no-argument factory whose integer picks the result: an empty text state, an Int list
 * serializer, a view-model factory from the app's dependency registry, navigation-rail overrides,
 * a random UUID, window-area and window-layout backends built from platform extensions, a vector
 * icon, or a BaseEvent4 instance. No state is kept between calls, so each invocation recomputes
 * its branch. Both window branches swallow any Throwable thrown during extension lookup and fall
 * back, to an empty controller for id 11 and to null for id 12.
 */
package valvovia

import android.os.Build
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.DefaultWideNavigationRailOverride
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.window.area.EmptyWindowAreaControllerImpl
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.BuildConfig
import androidx.window.core.ConsumerAdapter
import androidx.window.core.ExtensionsUtil
import androidx.window.extensions.area.WindowAreaComponent
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend
import com.misavel.prevention.BaseEvent4
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.di.component.AppComponent
import java.util.UUID

/** Supplies one of several default values, selected by [id]. */
class ComponentFactory2(private val id: Int) : () -> Any? {
    /**
     * Ids 2, 4, 6 and 7 all return Unit; any id below 0 or above 13 falls to the else branch.
     */
    override fun invoke(): Any? {
        when (id) {
            // Creates a new observable state holding an empty string on every call.
            0 -> return mutableStateOf("")
            1 -> {
                return ListSerializer(Int.serializer())
            }
            2 -> return Unit
            3 -> return CreationExtras.Empty
            4 -> return Unit
            5 -> {
                // A missing entry and an entry of the wrong type both lead to the exception below,
                // so the registry must be filled before id 5 is requested.
                val component: Any? = DIManager.components[AppComponent::class.java]
                val appComponent: AppComponent? = component as? AppComponent
                if (appComponent != null) {
                    return appComponent.viewModelFactory
                } else {
                    throw IllegalStateException("Component " + AppComponent::class.java.name + " not initialized")
                }
            }
            6 -> {
                return Unit
            }
            7 -> return Unit
            8 -> {
                return DefaultWideNavigationRailOverride
            }
            9 -> {
                return DefaultModalWideNavigationRailOverride
            }
            // Random UUID, different on each call.
            10 -> return UUID.randomUUID()
            11 -> {
                val controller: WindowAreaController
                var areaComponent: WindowAreaComponent? = null
                try {
                    // The extensions provider is built from the controller companion's class
                    // loader; a null loader leaves areaComponent null and forces the empty
                    // controller.
                    val classLoader = WindowAreaController.Companion.javaClass.classLoader
                    if (classLoader != null) {
                        areaComponent = SafeWindowAreaComponentProvider(classLoader).windowAreaComponent
                    }
                } catch (e: Throwable) {
                    // Extensions are unavailable; the empty controller is used below
                    BuildConfig.verificationMode
                }
                // The real controller needs all three conditions: SDK above 29, a component found,
                // and vendor API level at least 3; for example, SDK 33 with vendor level 2 still
                // gets the empty controller.
                if (Build.VERSION.SDK_INT <= 29 || areaComponent == null || ExtensionsUtil.safeVendorApiLevel < 3) {
                    controller = EmptyWindowAreaControllerImpl()
                } else {
                    controller = WindowAreaControllerImpl(areaComponent)
                }
                return controller
            }
            12 -> {
                // Stays null unless every step succeeds, and unlike id 11 there is no empty
                // fallback, so callers of id 12 must handle null.
                var backend: Any? = null
                try {
                    val classLoader = WindowInfoTracker::class.java.classLoader
                    if (classLoader != null) {
                        val provider = SafeWindowLayoutComponentProvider(classLoader, ConsumerAdapter(classLoader))
                        val layoutComponent: WindowLayoutComponent? = provider.windowLayoutComponent
                        if (layoutComponent != null) {
                            // A null layout component or any Throwable from provider lookup or
                            // backend creation leaves backend null.
                            backend = ExtensionWindowBackend.newInstance(layoutComponent, ConsumerAdapter(classLoader))
                        }
                    }
                } catch (e: Throwable) {
                }
                return backend
            }
            13 -> {
                // A 24 by 24 dp icon with a 24-unit viewport, so each path coordinate maps to one
                // dp.
                val builder = ImageVector.Builder(
                    name = "Zap",
                    defaultWidth = Dp(24.0f),
                    defaultHeight = Dp(24.0f),
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                )
                // Color from a packed ARGB long.
                val fill = SolidColor(Color(4294572537L))
                // One closed outline that starts and ends at the same point, with curves rounding
                // the corners between its straight edges.
                val path = PathBuilderFactory.startPath(13.334f, 1.083f)
                path.curveTo(13.723f, 1.26f, 13.953f, 1.684f, 13.901f, 2.124f)
                path.lineTo(13.081f, 9.0f)
                path.lineTo(18.992f, 9.0f)
                path.curveTo(19.222f, 9.0f, 19.455f, 9.0f, 19.645f, 9.018f)
                path.curveTo(19.825f, 9.035f, 20.17f, 9.08f, 20.468f, 9.333f)
                path.curveTo(20.81f, 9.623f, 21.007f, 10.062f, 21.0f, 10.523f)
                path.curveTo(20.994f, 10.925f, 20.806f, 11.232f, 20.704f, 11.387f)
                path.curveTo(20.595f, 11.552f, 20.446f, 11.74f, 20.299f, 11.925f)
                path.lineTo(11.779f, 22.64f)
                path.curveTo(11.508f, 22.981f, 11.054f, 23.094f, 10.666f, 22.917f)
                path.curveTo(10.277f, 22.741f, 10.047f, 22.316f, 10.099f, 21.876f)
                path.lineTo(10.919f, 15.0f)
                path.lineTo(5.008f, 15.0f)
                path.curveTo(4.778f, 15.0f, 4.545f, 15.0f, 4.355f, 14.982f)
                path.curveTo(4.175f, 14.965f, 3.831f, 14.92f, 3.532f, 14.667f)
                path.curveTo(3.19f, 14.377f, 2.994f, 13.938f, 3.0f, 13.477f)
                path.curveTo(3.006f, 13.075f, 3.193f, 12.768f, 3.296f, 12.613f)
                path.curveTo(3.405f, 12.448f, 3.554f, 12.26f, 3.701f, 12.075f)
                path.curveTo(3.708f, 12.066f, 3.716f, 12.057f, 3.723f, 12.048f)
                path.lineTo(12.221f, 1.36f)
                path.curveTo(12.492f, 1.019f, 12.946f, 0.906f, 13.334f, 1.083f)
                path.close()
                // Filled with the even-odd rule and no stroke; because stroke is null, the stroke
                // width, cap, join and miter values have no visible effect.
                builder.addPath(
                    pathData = path.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    name = "",
                    fill = fill,
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f
                )
                return builder.build()
            }
            else -> {
                // Taken for every id not matched above.
                return BaseEvent4.create()
            }
        }
    }
}
