/*
 * Packs many small callbacks into one function object, and an integer selector fixed at
 * construction picks the body that invoke runs. Every branch first casts its argument to the type
 * it expects, so a null or mismatched argument throws instead of being ignored. The bodies cover
 * Compose padding and semantics roles, no-op listeners, a Koin module of Coil singletons, a
 * lazy-list grid of button variants, an API-level view wrapper and a tooling Group predicate. The
 * result is Unit, a Boolean, a Modifier, a wrapper or a name.
 */
package valvovia

import android.os.Build
import android.view.View

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.tooling.CompositionInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.data.Group
import androidx.compose.ui.unit.dp

import androidx.paging.CombinedLoadStates

import coil3.intercept.Interceptor
import coil3.util.Logger

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.person.Person

import io.ktor.serialization.ContentConverter

import okhttp3.OkHttpClient

import one.premier.core.coil.CoilFeature
import one.premier.core.coil.impl.data.MemoryLoggerInterceptor
import one.premier.core.coil.impl.data.resizer.UmaImageUrlConverter
import one.premier.core.coil.impl.domain.initializer.CoilInitializer
import one.premier.core.coil.impl.domain.initializer.CoilInitializerInteractor
import one.premier.core.coil.impl.domain.resizer.ResizerInteractor
import one.premier.core.coil.impl.domain.resizer.ResizerRepository
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogAction
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleProperties

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Set once and never reassigned, so one instance always runs the same branch.
 */
class LambdaDispatcher4(
    val selector: Int,
) : (Any?) -> Any? {

    /**
     * This secondary form always yields selector 26, the Group predicate below.
     */
    constructor(adapter: ComposeViewAdapter) : this(26)

    /**
     * Dispatch is by exact selector match. Each lambda literal is created and run at once, so it
     * holds nothing beyond p1 between calls.
     */
    operator override fun invoke(p1: Any?): Any? =
        when (selector) {
            // Adds Padding.x8 on the left and right and returns the extended chain; the Modifier
            // that was passed in is not changed, because Modifier chains are immutable.
            0 -> { // LambdaDispatcher4::selector == 0
                { modifier: Modifier -> modifier.padding(horizontal = Padding.x8) }
                    .invoke(p1 as Modifier)
            }

            // The placement block places nothing and returns Unit.
            1 -> { // LambdaDispatcher4::selector == 1
                { _: Placeable.PlacementScope -> }
                    .invoke(p1 as Placeable.PlacementScope)
            }

            // Selectors 2 through 6 are identical Boolean sinks: they only check the argument type
            // and return Unit.
            2 -> { // LambdaDispatcher4::selector == 2
                { _: Boolean -> }
                    .invoke(p1 as Boolean)
            }

            3 -> { // LambdaDispatcher4::selector == 3
                { _: Boolean -> }
                    .invoke(p1 as Boolean)
            }

            4 -> { // LambdaDispatcher4::selector == 4
                { _: Boolean -> }
                    .invoke(p1 as Boolean)
            }

            5 -> { // LambdaDispatcher4::selector == 5
                { _: Boolean -> }
                    .invoke(p1 as Boolean)
            }

            6 -> { // LambdaDispatcher4::selector == 6
                { _: Boolean -> }
                    .invoke(p1 as Boolean)
            }

            7 -> { // LambdaDispatcher4::selector == 7
                { _: SemanticsPropertyReceiver -> }
                    .invoke(p1 as SemanticsPropertyReceiver)
            }

            // Releases the node's semantics and then always reports false, whatever the release
            // call returned.
            8 -> { // LambdaDispatcher4::selector == 8
                (p1 as ParentSemanticsNode)
                    .releaseSemantics()
                    .let { false }
            }

            // Selectors 9 and 11 mark the node as a checkbox, and 10 and 12 mark it as a button;
            // each returns Unit from the role setter.
            9 -> { // LambdaDispatcher4::selector == 9
                { receiver: SemanticsPropertyReceiver -> receiver.role = Role.Checkbox }
                    .invoke(p1 as SemanticsPropertyReceiver)
            }

            10 -> { // LambdaDispatcher4::selector == 10
                { receiver: SemanticsPropertyReceiver -> receiver.role = Role.Button }
                    .invoke(p1 as SemanticsPropertyReceiver)
            }

            11 -> { // LambdaDispatcher4::selector == 11
                { receiver: SemanticsPropertyReceiver -> receiver.role = Role.Checkbox }
                    .invoke(p1 as SemanticsPropertyReceiver)
            }

            12 -> { // LambdaDispatcher4::selector == 12
                { receiver: SemanticsPropertyReceiver -> receiver.role = Role.Button }
                    .invoke(p1 as SemanticsPropertyReceiver)
            }

            13 -> { // LambdaDispatcher4::selector == 13
                { it: TextLayoutResult -> }
                    .invoke(p1 as TextLayoutResult)
            }

            // Adds 32 dp of padding on the top only; this call leaves the other sides at zero.
            14 -> { // LambdaDispatcher4::selector == 14
                { modifier: Modifier -> modifier.padding(top = 32.dp) }
                    .invoke(p1 as Modifier)
            }

            // Registers ten singleton definitions in the given Koin module, each built from a
            // DefinitionLambdaDispatcher, and returns Unit rather than the module.
            15 -> { // LambdaDispatcher4::selector == 15
                (p1 as Module).apply {
                    // The DefinitionLambdaDispatcher selectors run from 16 through 24 for the
                    // first nine types and use 15 for the last, so each type is bound to the
                    // definition built from its own number.
                    single<CoilFeature>(
                        definition = DefinitionLambdaDispatcher(16) as Definition<CoilFeature>,
                    )
                    single<CoilInitializerInteractor>(
                        definition = DefinitionLambdaDispatcher(17) as Definition<CoilInitializerInteractor>,
                    )
                    single<ResizerRepository>(
                        definition = DefinitionLambdaDispatcher(18) as Definition<ResizerRepository>,
                    )
                    single<ResizerInteractor>(
                        definition = DefinitionLambdaDispatcher(19) as Definition<ResizerInteractor>,
                    )
                    single<Logger>(
                        definition = DefinitionLambdaDispatcher(20) as Definition<Logger>,
                    )
                    // The named qualifier keeps this client apart from any unqualified
                    // OkHttpClient binding, so a lookup must pass the same name to get it.
                    single<OkHttpClient>(
                        named("coil_ok_http_client"),
                        definition = DefinitionLambdaDispatcher(21) as Definition<OkHttpClient>,
                    )
                    single<CoilInitializer>(
                        definition = DefinitionLambdaDispatcher(22) as Definition<CoilInitializer>,
                    )
                    single<UmaImageUrlConverter>(
                        definition = DefinitionLambdaDispatcher(23) as Definition<UmaImageUrlConverter>,
                    )
                    single<Interceptor>(
                        definition = DefinitionLambdaDispatcher(24) as Definition<Interceptor>,
                    )
                    single<MemoryLoggerInterceptor>(
                        definition = DefinitionLambdaDispatcher(15) as Definition<MemoryLoggerInterceptor>,
                    )
                }.let { Unit }
            }

            16 -> { // LambdaDispatcher4::selector == 16
                { _: DeepLinkParams -> }
                    .invoke(p1 as DeepLinkParams)
            }

            // Adds one item for each type and state pair, grouped by type: with 3 types and 4
            // states it adds 12 items, all four states of the first type before any state of the
            // second.
            17 -> { // LambdaDispatcher4::selector == 17
                { scope: LazyListScope ->
                    for (type in ButtonSimpleProperties.Type.entries) {
                        for (state in ButtonSimpleProperties.State.entries) {
                            // Each item's content is a composable lambda under a fixed group key,
                            // and it captures the current type and state through
                            // ComposableContentDispatcher selector 6.
                            scope.item(
                                content = composableLambdaInstance(
                                    36965129,
                                    true,
                                    ComposableContentDispatcher(6, type, state),
                                ) as @Composable LazyItemScope.() -> Unit,
                            )
                        }
                    }
                }.invoke(p1 as LazyListScope)
            }

            // Selectors 18 through 23 are no-op consumers for dialog actions and showcase items;
            // they return Unit after the type check.
            18 -> { // LambdaDispatcher4::selector == 18
                { it: InAppReviewDialogAction -> }
                    .invoke(p1 as InAppReviewDialogAction)
            }

            19 -> { // LambdaDispatcher4::selector == 19
                { it: InAppReviewDialogAction -> }
                    .invoke(p1 as InAppReviewDialogAction)
            }

            20 -> { // LambdaDispatcher4::selector == 20
                { it: OnboardingDialogAction -> }
                    .invoke(p1 as OnboardingDialogAction)
            }

            21 -> { // LambdaDispatcher4::selector == 21
                { it: OnboardingDialogAction -> }
                    .invoke(p1 as OnboardingDialogAction)
            }

            22 -> { // LambdaDispatcher4::selector == 22
                { it: OnboardingDialogAction -> }
                    .invoke(p1 as OnboardingDialogAction)
            }

            23 -> { // LambdaDispatcher4::selector == 23
                { it: ShowcaseItem -> }
                    .invoke(p1 as ShowcaseItem)
            }

            // Picks the wrapper by API level at call time: level 34 and above gets
            // ModernViewCompat, and anything lower gets LegacyViewCompat; both are given the same
            // view.
            24 -> { // LambdaDispatcher4::selector == 24
                (p1 as View).let { view ->
                    if (Build.VERSION.SDK_INT >= 34) {
                        ModernViewCompat(view)
                    } else {
                        LegacyViewCompat(view)
                    }
                }
            }

            // Only checks the type of the composition instance and returns Unit.
            25 -> { // LambdaDispatcher4::selector == 25
                (p1 as CompositionInstance)
                    .let { }
            }

            // Returns true when the group is not itself named "remember" and passes
            // ComposeViewAdapter.c, or when any direct child named "remember" passes it; && binds
            // tighter than ||. For example, a "remember" group whose children all have other names
            // gives false, and c is never called. Grandchildren are not searched.
            26 -> { // LambdaDispatcher4::selector == 26
                (p1 as Group).let { group ->
                    group.name != "remember" && ComposeViewAdapter.c(group) ||
                        group.children.any {
                            it.name == "remember" && ComposeViewAdapter.c(it)
                        }
                }
            }

            // Selectors 27 and 28 ignore their converter or load-state argument.
            27 -> { // LambdaDispatcher4::selector == 27
                { it: ContentConverter -> }
                    .invoke(p1 as ContentConverter)
            }

            // Any selector outside 0 to 28, negative ones included, falls to the else branch,
            // which returns the Person's name.
            28 -> { // LambdaDispatcher4::selector == 28
                { it: CombinedLoadStates -> }
                    .invoke(p1 as CombinedLoadStates)
            }

            else -> { // Another dispatcher selector value
                { it: Person -> it.name }
                    .invoke(p1 as Person)
            }
        }


}
