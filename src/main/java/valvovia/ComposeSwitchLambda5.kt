/*
 * One object serves five different callbacks chosen by switchId, and every branch reads the shared
 * state. Ids 0 and 3 are composable bodies, ids 1 and 2 are layout measure blocks, and every other
 * id forwards a transform gesture. Each branch casts its arguments to the types it expects, so
 * passing the wrong kinds for the chosen id throws ClassCastException.
 */
package valvovia

import androidx.compose.foundation.gestures.TransformableStateKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.compose.RememberLifecycleOwnerKt
import androidx.navigation3.ListUtilsKt
import androidx.navigation3.runtime.NavEntry
import one.premier.features.downloads.ui_handheld.settings.presentation.compose.StorageInfoOrganismKt
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiState

/**
 * switchId is fixed at construction, so an instance always follows a single branch. state is read
 * on every call, so that branch always sees the latest value.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSwitchLambda5(@JvmField val switchId: Int, @JvmField val state: State<*>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (switchId) {
            0 -> {
                val entry = first as NavEntry<*>
                val composer = second as Composer
                val changed = third as Int
                var dirty = changed
                // When changed carries no information about the entry (changed and 6 is 0), the
                // entry is compared here, giving 4 if it changed and 2 if not. For example,
                // changed = 16 with an unchanged entry gives dirty = 18, and 18 and 19 equals 18,
                // so execution is not required. A changed entry gives dirty = 20, and 20 and 19 =
                // 16, so the body runs.
                if ((changed and 6) == 0) {
                    dirty =
                        changed or if (composer.changed(entry)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1077673004,
                            dirty,
                            -1,
                            "androidx.navigation3.scene.rememberBackStackAwareLifecycleNavEntryDecorator.<anonymous> (BackStackAwareLifecycleNavEntryDecorator.kt:43)"
                        )
                    }
                    val backStack = state.value as List<*>
                    // invalid is true only when the entry was found changed (dirty and 14 equals
                    // 4). In that case the predicate built from the entry is replaced, so the back
                    // stack is never tested against a stale entry.
                    val invalid = (dirty and 14) == 4
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = CallbackDispatcher5(entry, 13)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The entry's lifecycle owner gets RESUMED as its maximum state if any back
                    // stack item satisfies the predicate, and CREATED otherwise. An empty back
                    // stack therefore yields CREATED.
                    val owner = RememberLifecycleOwnerKt.rememberLifecycleOwner(
                        if (ListUtilsKt.fastAnyOrAny(
                                backStack,
                                rememberedValue as (Any?) -> Boolean
                            )
                        ) Lifecycle.State.RESUMED else Lifecycle.State.CREATED, null, composer, 0, 2
                    )
                    // The entry's content is composed with this owner as the local lifecycle
                    // owner, so lifecycle observers inside it see the limited state instead of the
                    // host's.
                    CompositionLocalKt.CompositionLocalProvider(
                        LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(
                            owner
                        ),
                        ComposableLambdaKt.rememberComposableLambda(
                            -1713684244,
                            true,
                            NavEntryContentLambda(entry, 0), composer, 54
                        ) as Function2<Composer, Int, Unit>,
                        composer,
                        48 or ProvidedValue.`$stable`
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val measureScope = first as MeasureScope
                val measurable = second as Measurable
                val f = BackdropScaffoldKt.a
                // The factor is 1 minus the state value, clamped to 0..1. For example, 0.3 gives
                // 0.7, and 1.4 gives -0.4, which becomes 0.
                var b = (state.value as Number).toFloat()
                b = 1 - b
                if (b < 0.0f) {
                    b = 0.0f
                }
                if (b > 1.0f) {
                    b = 1.0f
                }
                // The layout takes exactly the measured child's size; only the placement block,
                // built from the child, the factor and 0, differs from case 2.
                val placeable = measurable.measure(third as Constraints)
                return measureScope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlacementLambda7(placeable, b, 0)
                )
            }
            2 -> {
                val measureScope = first as MeasureScope
                val f = BackdropScaffoldKt.a
                // Here the factor is the value minus 1, clamped to 0..1: 1.5 gives 0.5 and 0.3
                // gives 0. Together with case 1, at most one of the two factors is above zero for
                // any value, and both are 0 at exactly 1.
                var b = (state.value as Number).toFloat()
                b -= 1
                if (b < 0.0f) {
                    b = 0.0f
                }
                if (b > 1.0f) {
                    b = 1.0f
                }
                val measurable = second as Measurable
                val placeable = measurable.measure(third as Constraints)
                return measureScope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlacementLambda7(placeable, b, 1)
                )
            }
            3 -> {
                first as LazyItemScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            278890729,
                            changed,
                            -1,
                            "gpm.tnt_premier.handheld.presentationlayer.components.pages.SettingsPage.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsPage.kt:86)"
                        )
                    }
                    // The item shows storage info for the current state value, which must be a
                    // StorageUiState.
                    StorageInfoOrganismKt.StorageInfoOrganism(state.value as StorageUiState, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every other id, including negative ones, treats the arguments as zoom, pan and
                // rotation and passes them to the function currently held in state. Replacing the
                // state value therefore changes the handler without a new object.
                val zoom = first as Float
                val pan = second as Offset
                val rotation = third as Float
                val transformableMarker = TransformableStateKt.a
                (state.value as Function3<Float, Offset, Float, Unit>).invoke(zoom, pan, rotation)
                return Unit
            }
        }
    }
}
