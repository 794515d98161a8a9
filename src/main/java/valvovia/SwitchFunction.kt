/*
 * Dispatches on a fixed id to one of thirty unrelated one-argument functions: creating a
 * TextureView, converting gesture state to and from a four-part animation vector, running SQLite
 * statements, registering a Koin singleton, logging anti-fraud results and checking an advert
 * item. Each branch casts its argument to the type it expects, so a mismatched id and argument
 * throws ClassCastException. The id is fixed at construction, and any id outside 0 to 28 reaches
 * the advert-item branch.
 */
package valvovia

import android.content.Context
import android.view.TextureView

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BadgeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.data.Group
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.misavel.prevention.ServerResponseParser
import com.misavel.prevention.mobile_kit.results.KfpResult

import kotlinx.serialization.json.JsonBuilder

import one.premier.features.player.analytics.appmetrica.PlayerAppMetricaEventsHandler
import one.premier.features.player.analytics.appmetrica.appMetricaAnalyticsModuleFactory

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import ru.ralveto.sdk.kfp.AntiFraudWrapper
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.model.InternalUnzippedAdvertItem

/** Runs one of several small single-argument functions, chosen by [id]. */
class SwitchFunction(@JvmField val id: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit from branches that only cast their argument, a Boolean from predicates, and the
     * built or queried value otherwise.
     */
    override fun invoke(obj: Any?): Any? {
        return when (id) {
            0 -> TextureView(obj as Context)
            1 -> {
                obj as TextureView
                Unit
            }
            // Ids 2, 3, 26 and 27 only check that the argument is a Long and return Unit.
            2 -> {
                (obj as Long).toLong()
                Unit
            }
            3 -> {
                (obj as Long).toLong()
                Unit
            }
            4 -> {
                // Maps scale to v1, offset x to v2, offset y to v3 and rotation to v4.
                val state = obj as GestureTransformState
                // The offset is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
                AnimationVector4D(state.scale, Float.fromBits((state.offset.packedValue shr 32).toInt()), Float.fromBits((state.offset.packedValue and 4294967295L).toInt()), state.rotation)
            }
            5 -> {
                val vector = obj as AnimationVector4D
                // Rebuilds the packed offset with v2 in the high 32 bits and v3 in the low 32, so
                // a round trip through branch 4 keeps the exact float bits; a negative y has its
                // sign bit set and toLong sign-extends it, so the mask clears the upper half to
                // keep x intact.
                GestureTransformState(vector.v1, vector.v4, Offset((vector.v3.toRawBits().toLong() and 4294967295L) or (vector.v2.toRawBits().toLong() shl 32)))
            }
            6 -> obj as AnimationVector
            7 -> {
                // Accepts every group.
                obj as Group
                true
            }
            // Matches by fully qualified class name, so a renamed or moved element class would no
            // longer match.
            8 -> (obj as Modifier.Element).javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement"
            9 -> AntiFraudWrapper.logSendLogoutResult(obj as KfpResult.SendLogoutResult)
            10 -> AntiFraudWrapper.logSendLoginResult(obj as KfpResult.SendLoginResult)
            11 -> {
                obj as SemanticsPropertyReceiver
                AppBarKt.a
                Unit
            }
            12 -> {
                obj as SemanticsPropertyReceiver
                AppBarKt.a
                Unit
            }
            13 -> {
                // Needs at least two numeric elements; fewer throws IndexOutOfBoundsException,
                // extras are ignored, and toInt truncates, so 3.7 becomes 3.
                val list = obj as List<*>
                val intStatePair = IntStatePair()
                intStatePair.totalItemCount = (list[0] as Number).toInt()
                intStatePair.visibleItemCount = (list[1] as Number).toInt()
                intStatePair
            }
            14 -> {
                // Registers PlayerAppMetricaEventsHandler as a singleton in the given Koin module.
                val module = obj as Module
                appMetricaAnalyticsModuleFactory
                val definitionFactory = ModuleDefinitions(27)
                val rootScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // No qualifier and no secondary types, so the handler resolves only by its own
                // type in the root scope.
                val factory = KoinFactories.singleFactory(BeanDefinition(rootScopeQualifier, PlayerAppMetricaEventsHandler::class, null, definitionFactory, kind, emptyList()), module)
                // Singletons of a module flagged created-at-start are queued for eager creation
                // when Koin starts.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                Unit
            }
            15 -> {
                obj as TextLayoutResult
                Unit
            }
            16 -> {
                obj as SupportSQLiteDatabase
                // Returns null rather than Unit.
                null
            }
            // Ids 17 to 21 run a compiled statement: one long, one string, rows changed by UPDATE
            // or DELETE, the new row id from INSERT, or plain execution returning Unit.
            17 -> (obj as SupportSQLiteStatement).simpleQueryForLong()
            18 -> (obj as SupportSQLiteStatement).simpleQueryForString()
            19 -> (obj as SupportSQLiteStatement).executeUpdateDelete()
            20 -> (obj as SupportSQLiteStatement).executeInsert()
            21 -> {
                (obj as SupportSQLiteStatement).execute()
                Unit
            }
            // Applies ServerResponseParser's JSON settings to the given builder and returns its
            // result.
            22 -> ServerResponseParser.configureJson(obj as JsonBuilder)
            23 -> {
                obj as BackdropValue
                BackdropScaffoldKt.a
                true
            }
            24 -> {
                obj as BackdropValue
                BackdropScaffoldState.Companion
                true
            }
            25 -> {
                val ruler = obj as RulerScope
                with(ruler) {
                    // For a layout 120 px wide, the first ruler gets 120.0f and the second 0.0f.
                    BadgeKt.f provides ruler.coordinates.size.width.toFloat()
                    BadgeKt.e provides 0.0f
                }
                Unit
            }
            26 -> {
                (obj as Long).toLong()
                Unit
            }
            27 -> {
                (obj as Long).toLong()
                Unit
            }
            28 -> {
                obj as String
                Unit
            }
            else -> {
                // Reports whether the item's absolute start is negative, so -1 gives true and 0
                // gives false.
                val item = obj as InternalUnzippedAdvertItem
                item.absoluteStart.value < 0L
            }
        }
    }
}
