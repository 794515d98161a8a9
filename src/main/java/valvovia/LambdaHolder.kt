/*
 * Packs a case number and up to three captured values into one two-argument function object, so
 * that many unrelated callbacks can share a single class. invoke switches on caseIndex, casts the
 * captures and its two arguments to the types that case reads, and runs that case's body. The
 * cases fall into four kinds: Compose content blocks taking a Composer and changed flags, result
 * callbacks taking a value and a Throwable, pointer drag handlers taking a PointerInputChange and
 * an amount, and measure blocks returning a layout result or grid slots. The captures are val
 * fields set once, so an instance runs the same case on the same objects every time. A holder
 * built with the wrong case number or capture order fails only later, with a cast exception inside
 * invoke.
 */
package valvovia

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimationModifierKt
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.material.AlertDialogKt
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material.MenuKt
import androidx.compose.material.NavigationRailKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.mediators.AuthByCodeMediator
import gpm.tnt_premier.features.account.businesslayer.managers.mediators.AuthResultEvent
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.account.auth.RegisterSmartResult
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.channels.ITvChannelGroupItemKt
import gpm.tnt_premier.objects.feed.BannerCommunicationSection
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import gpm.tnt_premier.server.misc.GracefulDegradationUtilsKt
import kotlin.collections.CollectionsKt___CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt__StringsKt
import kotlinx.collections.immutable.ExtensionsKt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import one.premier.composeatomic.theme.PremierColorsKt
import one.premier.composeatomic.theme.PremierThemeKt
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipContentKt
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.orientation.OrientationHelpersKt
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.banner.LoggerKt
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.controllers.`ChannelCardController$initTabs$lambda$5$$inlined$sortedBy$1`
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItemKt
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore
import one.premier.handheld.presentationlayer.activities.payment.PaymentHost
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialogKt
import one.premier.handheld.presentationlayer.dialogs.payment.ui.ErrorOrganismKt
import one.premier.icons.editor.IconsEditor
import one.premier.icons.editor.WhitespaceKt
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavigationHostKt
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.tooltip.BaseTooltipKt
import one.premier.ui_core.tooltip.TooltipPositionProvider
import one.premier.ui_core.tooltip.TooltipTokens
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardKt
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayoutKt
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.lite.GidSkdLiteExtensionsKt
import ru.ralveto.sdk.objects.Branding
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.QrInfo
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState

/**
 * Holds the captured values of several compiled lambdas and runs the one selected by [caseIndex].
 */
class LambdaHolder private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the captures in the order given. When arg3's static type is a Function2, Kotlin
     * overload resolution picks the more specific constructor below, which moves arg3 into
     * captured1 instead. Example: (a, b, f, 0) with f typed as Function2 yields captured1 = f,
     * captured2 = a, captured3 = b, which is the layout case 0 reads. To keep the given order for
     * a function-typed third capture, the caller must pass it with a wider static type such as
     * Any?.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, flag: Int) : this(
        caseIndex = flag,
        captured1 = arg1,
        captured2 = arg2,
        captured3 = arg3
    )

    // The function argument is stored first, the other two captures follow it.
    constructor(arg1: Any?, arg2: Any?, arg3: Function2<*, *, *>, flag: Int) : this(
        caseIndex = flag,
        captured1 = arg3,
        captured2 = arg1,
        captured3 = arg2
    )

    /**
     * p1 and p2 mean different things in each case: a Composer and flags, a result and an error, a
     * pointer change and a drag amount, or a scope and constraints. Every cast is unchecked
     * against caseIndex, so a holder only works in the case it was built for. The result is Unit
     * for content blocks and event handlers, a measure result for case 4, grid slots for cases 20
     * and 21, and whatever the delegated call returns for cases 15 to 18.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex never changes after construction. Any value outside 0 to 28, negative values
        // included, falls through to the else branch, the vertical swipe interceptor at the end.
        return when (caseIndex) {
            // Result callback that ignores both invoke arguments and forwards the captured
            // response and error to setResult unchanged. Either may be null, so setResult can
            // receive (response, null), (null, error) or (null, null) exactly as captured. The
            // function sits in captured1, matching the function-typed constructor.
            0 -> {
                val setResult = captured1 as Function2<Any?, Any?, Any?>
                val response = captured2 as RenewalResponse?
                val error = captured3 as Throwable?
                setResult(response, error)
                Unit
            }
            // Dialog body block. p1 is the Composer and p2 the changed flags. title, text and
            // buttons are optional composable slots. It emits one column node that holds a
            // baseline layout for title and text, followed by the buttons.
            1 -> {
                val title = captured1 as Function2<Any?, Any?, Any?>?
                val text = captured2 as Function2<Any?, Any?, Any?>?
                val buttons = captured3 as Function2<Any?, Any?, Any?>?
                val composer = p1 as Composer
                val dirtyFlags = p2 as Int
                // shouldExecute gets a flag saying whether the low two bits of the flags differ
                // from 2, plus the lowest bit. When it declines, the else branch skips to the
                // group end and the previous output stays. The same guard opens every composable
                // case below.
                if (composer.shouldExecute((dirtyFlags and 3) != 2, dirtyFlags and 1)) {
                    // Tracing is optional. Each traceEventStart is matched by a traceEventEnd only
                    // while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            802957984, dirtyFlags, -1,
                            "androidx.compose.material.AlertDialogContent.<anonymous> (AlertDialog.kt:208)"
                        )
                    }
                    // The column stacks its children from the top and aligns them to the start
                    // edge. Modifier.Companion_2 is the empty modifier, so the node gets no extra
                    // decoration.
                    val companion = Modifier.Companion_2
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion_2.getStart(), composer, 0
                    )
                    // This is the node emission sequence that cases 2, 23 and 24 repeat. The key
                    // hash, the local map and the materialized modifier are read before the node
                    // starts, because they belong to the parent's position in the composition.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, companion)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    // This check runs before startReusableNode, so a composer without an applier
                    // never opens a node it cannot build.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition (inserting) a new layout node is created from the
                    // constructor. On recomposition the node already at this slot is reused, and
                    // only changed properties are written.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes below go to the node just started. Compose's Updater.set
                    // applies a value only while inserting or when it differs from the value last
                    // stored.
                    val nodeComposer = Updater.constructor_impl(composer)
                    val setKeyHash = LayoutNodeOutlines.setMeasurePolicyAndLocals(
                        nodeCompanion, nodeComposer, policy, nodeComposer, localMap
                    )
                    // The key hash is written only on insertion or when it no longer matches the
                    // stored value, so a recomposition at the same position does not rewrite it.
                    if (nodeComposer.getInserting() || nodeComposer.rememberedValue() != keyHash) {
                        LayoutNodeOutlines.updateCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    // The modifier is set after the measure policy, the locals and the key hash.
                    Updater.set_impl_2(nodeComposer, materialized, nodeCompanion.getSetModifier())
                    val instance = ColumnScopeInstance.INSTANCE
                    // A null title still opens and closes an empty replace group, so the slot
                    // table keeps the same shape. Its group key differs from the non-null branch,
                    // so switching between null and non-null replaces the group instead of reusing
                    // mismatched slots.
                    val titleLambda: ComposableLambda?
                    if (title == null) {
                        composer.startReplaceGroup(-97968969)
                        composer.endReplaceGroup()
                        titleLambda = null
                    } else {
                        composer.startReplaceGroup(-97968968)
                        // rememberComposableLambda keeps one lambda instance across recompositions
                        // and refreshes the title it wraps. AlertDialogBaselineLayout therefore
                        // receives a stable object.
                        titleLambda = ComposableLambdaKt.rememberComposableLambda(
                            1737550099, true, SlotLambda(0, title), composer, 54
                        )
                        composer.endReplaceGroup()
                    }
                    // Unlike the title branch, both text branches share the endReplaceGroup below.
                    // Each path still opens exactly one group and closes it once.
                    var textLambda: ComposableLambda? = null
                    if (text == null) {
                        composer.startReplaceGroup(-97547524)
                    } else {
                        composer.startReplaceGroup(-97547523)
                        textLambda = ComposableLambdaKt.rememberComposableLambda(
                            1265552690, true, SlotLambda(1, text), composer, 54
                        )
                    }
                    composer.endReplaceGroup()
                    // Only title and text go to the baseline layout, each possibly null. The
                    // buttons are handled separately after it, inside the same column.
                    AlertDialogKt.AlertDialogBaselineLayout(instance, titleLambda, textLambda, composer, 6)
                    // The possibly null buttons are handed to invokeContentAndEndNode inside the
                    // same column, after the baseline layout. Its boolean result decides whether
                    // the open trace section is ended here.
                    if (NodeContentOutlines.invokeContentAndEndNode(composer, 0, buttons)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Wrapper for a text context menu toolbar. It emits a box whose global positioning is
            // reported to a callback built over measuredWidthState, and composes the optional
            // content inside the box at the top-start corner.
            2 -> {
                val modifier = captured2 as Modifier
                val measuredWidthState = captured3 as MutableState<Any?>
                val content = captured1 as Function2<Any?, Any?, Any?>?
                val composer = p1 as Composer
                val dirtyFlags = p2 as Int
                if (composer.shouldExecute((dirtyFlags and 3) != 2, dirtyFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -291176396, dirtyFlags, -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:97)"
                        )
                    }
                    // The callback is remembered with no key. It is built only when the slot still
                    // holds Empty, which is on first composition, and the same instance is reused
                    // on every later pass.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned == Composer.Companion_2.getEmpty()) {
                        onPositioned = StateCaptureLambda(measuredWidthState, 1)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(
                        modifier, onPositioned as Function1<Any?, Any?>
                    )
                    // The box aligns its children to the top-start corner.
                    // maybeCachedBoxMeasurePolicy can hand back a shared policy instead of
                    // allocating a new one on each pass.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopStart(), true)
                    // Here the composite key hash is read as a Long and folded to an Int with
                    // hashCode before it is used for the node.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, positionedModifier)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    // Unlike case 1, the key hash update is folded into the call that yields the
                    // modifier setter. The order is still policy and locals first, then the hash,
                    // then the modifier.
                    ComposeOutlines.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
                    Updater.set_impl_2(
                        nodeComposer, materialized,
                        LayoutNodeOutlines.updateKeyHashThenModifierSetter(nodeCompanion, nodeComposer, hashCode, nodeComposer)
                    )
                    // The same helper as in case 1 receives the possibly null content, and its
                    // result gates traceEventEnd.
                    if (NodeContentOutlines.invokeContentAndEndNode(composer, 0, content)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Result callback for a QR login request: p1 is the QR info and p2 the error. Success
            // depends on qr alone, so a non-null qr is used even if an error is also present.
            3 -> {
                val activationCode = captured1 as String?
                val host = captured2 as AuthByCodeMediator
                val sms = captured3 as RegisterSmartResult?
                val qr = p1 as QrInfo?
                val error = p2 as Throwable?
                if (qr != null) {
                    val domain = qr.qrLink
                    // The activation code is appended only when the link does not already contain
                    // "activationCode" anywhere, compared case-sensitively. Example: qrLink
                    // "p?x=1" with code "42" becomes "p?x=1&activationCode=42", while a link that
                    // already mentions activationCode is passed on unchanged.
                    val link = if (!StringsKt__StringsKt.`contains$default`(domain, "activationCode", false, 2, null)) {
                        domain + "&activationCode=" + activationCode
                    } else {
                        domain
                    }
                    // The captured sms result is forwarded unchanged together with the link, in
                    // both link branches.
                    host.onQrLinkLoaded(link, sms)
                } else {
                    // With no QR, an error event is sent. If the error is also null, a generic
                    // exception is created, so the event never carries null.
                    host.sendEvent(AuthResultEvent.OnCodeLoadingError(
                        error ?: Exception("Unknown error")
                    ))
                }
                Unit
            }
            // Backdrop measure block: p1 is the subcompose scope and p2 the incoming constraints.
            // The back layer is measured first because its height is handed to the front layer's
            // content.
            4 -> {
                val backLayer = captured1 as Function2<Any?, Any?, Any?>
                val backLayerConstraints = captured2 as Function1<Any?, Any?>
                val frontLayer = captured3 as Function4<Any?, Any?, Any?, Any?, Any?>
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // Only the first measurable emitted by the back layer is used. Kotlin's first()
                // throws NoSuchElementException if it emits none. Its constraints come from
                // applying backLayerConstraints to the incoming ones, not from the incoming
                // constraints directly.
                val backPlaceable = (CollectionsKt___CollectionsKt.first(
                    scope.subcompose(BackdropSlot.Back, backLayer)
                ) as Measurable).measure_BRTryo0((backLayerConstraints.invoke(constraints) as Constraints).unbox_impl())
                val backLayerHeight = backPlaceable.getHeight().toFloat()
                // The front layer is subcomposed only after the back placeable exists, so
                // FrontLayerLambda can capture the back height in pixels, as a Float, along with
                // the original constraints and frontLayer.
                val frontMeasurables: List<Measurable> = scope.subcompose(
                    BackdropSlot.Front,
                    ComposableLambdaKt.composableLambdaInstance(
                        -344317043,
                        true,
                        FrontLayerLambda(frontLayer, constraints, backLayerHeight)
                    ) as Function2<Any?, Any?, Any?>
                )
                // Every front measurable gets the unmodified incoming constraints, not the
                // transformed ones used for the back layer.
                val frontPlaceables = ArrayList<Placeable>(frontMeasurables.size)
                for (index in 0 until frontMeasurables.size) {
                    frontPlaceables.add(frontMeasurables[index].measure_BRTryo0(constraints.unbox_impl()))
                }
                // The size is the largest of the minimum constraints, the back placeable and every
                // front placeable, taken separately for width and height. Example: min 0x0, back
                // 300x200, fronts 320x180 and 280x500 give 320x500. No maximum clamp is applied
                // here.
                var width = Math.max(Constraints.getMinWidth_impl(constraints.unbox_impl()), backPlaceable.getWidth())
                var height = Math.max(Constraints.getMinHeight_impl(constraints.unbox_impl()), backPlaceable.getHeight())
                for (index in 0 until frontPlaceables.size) {
                    val frontPlaceable = frontPlaceables[index]
                    width = Math.max(width, frontPlaceable.getWidth())
                    height = Math.max(height, frontPlaceable.getHeight())
                }
                // The placement block receives the back placeable and all front placeables. The
                // resulting measure result is this case's return value instead of Unit.
                MeasureScope.`layout$default`(
                    scope, width, height, null, PlacementLambda(backPlaceable, frontPlaceables), 4, null
                )
            }
            // Result callback for a banner shelf: p1 is the loaded section and p2 the error. Only
            // a BannerCommunicationSection that arrives with no error is used. Null, any other
            // section type, or an error leads to the shelf described by info being deleted.
            5 -> {
                val info = captured1 as GallerySectionInfo
                val this0 = captured2 as BannerSectionController
                val type = captured3 as ItemType?
                val gallerySection = p1 as GallerySection?
                val error = p2 as Throwable?
                val sectionInfo = gallerySection as? BannerCommunicationSection
                if (sectionInfo != null && error == null) {
                    val configs = sectionInfo.list
                    // An empty config list leaves nothing to show, so the shelf is removed after a
                    // debug log.
                    if (configs.isEmpty()) {
                        LoggerKt.getBannerLogger().debug("bannersConfigs.isEmpty $info")
                        this0.deleteSection(info)
                    } else {
                        // The shelf's position among the displayed shelves of the same type picks
                        // its config. Example: displayed types [A, B, A] with info being the
                        // second A gives sameTypeInfos index 1, so configs[1] is used. indexOf
                        // uses equals, so the first equal entry wins if duplicates exist.
                        val displaySections = this0.currentValue.displaySections as Iterable<DisplaySection>
                        val sectionInfos = ArrayList<GallerySectionInfo>(
                            CollectionSizes.collectionSizeOrDefault(displaySections, 10)
                        )
                        for (section in displaySections) {
                            sectionInfos.add(section.sectionInfo)
                        }
                        val sameTypeInfos = ArrayList<GallerySectionInfo>()
                        for (candidate in sectionInfos) {
                            if (candidate.type == type) {
                                sameTypeInfos.add(candidate)
                            }
                        }
                        // If info is not among the same-type shelves, indexOf returns -1 and
                        // getOrNull returns null. An index past the end of configs also returns
                        // null, and both cases delete the shelf.
                        val config = CollectionsKt___CollectionsKt.getOrNull(configs, sameTypeInfos.indexOf(info))
                        if (config != null) {
                            // A matching config is passed to the controller as a Data action,
                            // paired with the shelf info it belongs to.
                            this0.handleAction(BannerSectionAction.Data(config, info))
                        } else {
                            this0.deleteSection(info)
                        }
                    }
                } else {
                    // This branch is also reached with a null error when the section is missing or
                    // of another type. The log line then shows null for the error.
                    LoggerKt.getBannerLogger().debug("error:$error $info")
                    // Business metrics go out only for a non-null error that
                    // isGracefulDegradationCandidate accepts. The message is a fixed text followed
                    // by the shelf title.
                    if (error != null && GracefulDegradationUtilsKt.isGracefulDegradationCandidate(error)) {
                        BannerSectionController.`_access$getBusinessMetricsFeature`(this0).sendBusinessMetrics(
                            GracefulDegradationWarningBusinessMetricsParams.Companion.buildMessage(
                                error,
                                "Ошибка загрузки полки " + info.getTitle()
                            )
                        )
                    }
                    // The shelf is deleted on every path through this branch, whether or not
                    // metrics were sent.
                    this0.deleteSection(info)
                }
                Unit
            }
            // Tooltip body block. It draws the bubble from the tokens and the visibility state,
            // placed against the position provider's anchor rectangle.
            6 -> {
                val tokens = captured1 as TooltipTokens
                val isShowing = captured2 as MutableState<Any?>
                val positionProvider = captured3 as TooltipPositionProvider
                val composer = p1 as Composer
                val dirtyFlags = p2 as Int
                if (composer.shouldExecute((dirtyFlags and 3) != 2, dirtyFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -855570262, dirtyFlags, -1,
                            "one.premier.ui_core.tooltip.BaseTooltipContent.<anonymous> (BaseTooltip.kt:157)"
                        )
                    }
                    // anchorRect is read on each execution of this block, so the bubble uses
                    // whatever rectangle the provider holds at that composition.
                    BaseTooltipKt.TooltipBubble(tokens, isShowing, positionProvider.anchorRect, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Horizontal drag handler for a backdrop: p1 is the pointer change and p2 the drag
            // amount in pixels. The three captures are the scope to launch in, the horizontal
            // offset animation and the backdrop visibility state.
            7 -> {
                val coroutineScope = captured1 as CoroutineScope
                val offsetX = captured2 as Animatable<Any?, Any?>
                val showBackdrop = captured3 as MutableState<Any?>
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Float
                // The change is consumed before anything else, so pointer handlers that check
                // consumption ignore this event.
                change.consume()
                // Each drag event launches its own coroutine in coroutineScope and returns at once
                // without waiting for the animation. AnimationLambda receives the offset, this
                // event's drag amount and the visibility state.
                BuildersKt.`launch$default`(
                    coroutineScope, null, null,
                    AnimationLambda(offsetX, dragAmount, showBackdrop, null, 0),
                    3, null
                )
                Unit
            }
            // Button content block. It provides a content alpha taken from the current content
            // color, then composes the padded content under that alpha.
            8 -> {
                val contentColorState = captured1 as State<Any?>
                val paddingValues = captured2 as PaddingValues
                val content = captured3 as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -20345758, flags, -1,
                            "androidx.compose.material.Button.<anonymous> (Button.kt:120)"
                        )
                    }
                    // Reading contentColorState.value during composition subscribes this block to
                    // color changes. Example: a content color with alpha 0.38 makes
                    // LocalContentAlpha 0.38 for everything inside. The remembered lambda keeps
                    // paddingValues and content in one stable instance across passes.
                    CompositionLocalKt.CompositionLocalProvider(
                        ContentAlphaKt.getLocalContentAlpha().provides(
                            Color.getAlpha_impl((contentColorState.value as Color).unbox_impl())
                        ),
                        ComposableLambdaKt.rememberComposableLambda(
                            -869936862, true,
                            PaddedContentLambda(paddingValues, content, 0), composer, 54
                        ),
                        composer,
                        48 or ProvidedValue.`$stable`
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Result callback for channel group pages: p1 is the page list and p2 the error. A
            // non-empty list becomes sorted tab items, while a null or empty list is treated as a
            // failure for both the tabs and the channel list.
            9 -> {
                val this0 = captured1 as ChannelCardController
                val title = captured2 as String?
                val position = captured3 as Int?
                val pages = p1 as List<ChildPageObject>?
                val error = p2 as Throwable?
                if (pages != null && !pages.isEmpty()) {
                    // Pages are sorted before they are mapped, so the tab order follows the sort
                    // comparator, not the order in which the pages arrived.
                    val sortedPages = CollectionsKt___CollectionsKt.sortedWith(
                        pages,
                        `ChannelCardController$initTabs$lambda$5$$inlined$sortedBy$1`<ChildPageObject>()
                    )
                    val tabItems = ArrayList<ChannelGroupTabItem>(
                        CollectionSizes.collectionSizeOrDefault(sortedPages, 10)
                    )
                    for (page in sortedPages) {
                        tabItems.add(ChannelGroupTabItemKt.toChannelGroupTabItem(page))
                    }
                    // The full tab list is dispatched before selection, so the store holds the
                    // tabs even when no tab ends up selected.
                    this0.dispatcher.handle(
                        ChannelCardTabsStore.UpdateChannelGroupsTabItems(
                            Success(ExtensionsKt.toImmutableList(tabItems))
                        )
                    )
                    // The selection is looked up from the requested title and position. When the
                    // lookup returns null, no InitTabs is dispatched and no channel group is
                    // loaded.
                    val selected = ITvChannelGroupItemKt.getSelectedChannelGroupItem(
                        tabItems, title, position
                    ) as ChannelGroupTabItem?
                    if (selected != null) {
                        this0.dispatcher.handle(ChannelCardTabsStore.InitTabs(selected))
                        this0.loadChannelsGroup(selected)
                    }
                } else {
                    // On failure the tab state gets a Fail carrying p2, which may be null when the
                    // list was merely empty.
                    this0.dispatcher.handle(
                        ChannelCardTabsStore.UpdateChannelGroupsTabItems(
                            Fail<ImmutableList<ChannelGroupTabItem>>(error)
                        )
                    )
                    // The channel list gets a matching Fail with the same error, and null as its
                    // second argument, so both parts of the store show the failure.
                    this0.dispatcher.handle(
                        ChannelCardTabsStore.LoadChannels(Fail<ImmutableList<ChannelV2>>(error), null)
                    )
                }
                Unit
            }
            // Composable content for a ComposeView inside the fragment. It ties the view's
            // composition to the fragment's view lifecycle, then renders the app theme with its
            // default colors around FragmentContentLambda, which captures the fragment and
            // currentCount.
            10 -> {
                val view: AbstractComposeView = captured1 as ComposeView
                val fragment = captured2 as ContentDetailsFragment
                val currentCount = captured3 as MutableIntState
                val composer = p1 as Composer
                val dirtyFlags = p2 as Int
                if (composer.shouldExecute((dirtyFlags and 3) != 2, dirtyFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2112177303, dirtyFlags, -1,
                            "gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment.Holder.initShowcases.<anonymous>.<anonymous> (ContentDetailsFragment.kt:878)"
                        )
                    }
                    // The strategy is set again on each execution with the current
                    // viewLifecycleOwner, so the composition is disposed when that view lifecycle
                    // is destroyed.
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    view.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                    )
                    // The theme gets its default colors, and only the content lambda is passed
                    // besides them. The content lambda is remembered, so the same instance
                    // survives recompositions.
                    PremierThemeKt.PremierTheme(
                        PremierColorsKt.getDefaultPremierColors(), null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1446689317, true,
                            FragmentContentLambda(fragment, currentCount, 1), composer, 54
                        ),
                        composer, 24576, 14
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Context menu popup body: builds the menu column from the modifier, the colors and
            // the content builder. The content is a one-argument builder, not a composable slot.
            11 -> {
                val modifier = captured1 as Modifier
                val colors = captured2 as ContextMenuColors
                val content = captured3 as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1271367778, flags, -1,
                            "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous> (ContextMenuUi.kt:123)"
                        )
                    }
                    // All three captures are passed straight through. No state is read here, so
                    // this block recomposes only through its parent or the builder call.
                    ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, content, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Keyboard control key that takes an equal share of its row. It is an icon button
            // showing the whitespace icon, and its click goes to onKeyPressed.
            12 -> {
                val scope = captured1 as RowScope
                val mode = captured2 as KeyboardProperties.State
                val onKeyPressed = captured3 as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -689293618, flags, -1,
                            "one.premier.ui_tv.organisms.keyboard.common.ControlKeysRow.<anonymous>.<anonymous> (ControlKeysRow.kt:92)"
                        )
                    }
                    // The weight of 1 is applied within the captured row scope, and the size
                    // change animation is chained after it. This means a change in the button's
                    // content size is animated instead of jumping.
                    val modifier = AnimationModifierKt.`animateContentSize$default`(
                        RowScope.`weight$default`(scope, Modifier.Companion_2, 1.0f, false, 2, null),
                        null, null, 3, null
                    )
                    val type = ButtonKeyboardProperties.Type.ICON
                    val whitespace = WhitespaceKt.getWhitespace(IconsEditor.INSTANCE)
                    // The click handler is rebuilt only when onKeyPressed changes. A stable
                    // callback from the parent keeps the same remembered instance, so
                    // ButtonKeyboard does not see a new lambda on each pass.
                    val changed = composer.changed(onKeyPressed)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick == Composer.Companion_2.getEmpty()) {
                        onClick = FunctionWrappingLambda(onKeyPressed, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    // mode and type set how the button looks, and no text label is passed, only
                    // the whitespace icon.
                    ButtonKeyboardKt.ButtonKeyboard(
                        mode, type, modifier, null, whitespace, onClick as Function1<Any?, Any?>, null,
                        composer, 48, 72
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Clear key of the keyboard: a text button labelled with the layout's clear label. It
            // is padded horizontally by the X8 spacing token and animates its size changes.
            13 -> {
                val layout = captured1 as KeyboardLayout
                val mode = captured2 as KeyboardProperties.State
                val onClear = captured3 as Function0<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            602506065, flags, -1,
                            "one.premier.ui_tv.organisms.keyboard.common.ControlKeysRow.<anonymous>.<anonymous> (ControlKeysRow.kt:132)"
                        )
                    }
                    val modifier = AnimationModifierKt.`animateContentSize$default`(
                        PaddingKt.`padding_VpY3zN4$default`(
                            Modifier.Companion_2, Padding.INSTANCE.getX8_D9Ej5fM(), 0.0f, 2, null
                        ),
                        null, null, 3, null
                    )
                    val type = ButtonKeyboardProperties.Type.TEXT
                    // The label follows the captured layout, so a different layout shows its own
                    // clear text.
                    val clearLabel = KeyboardLayoutKt.getClearLabel(layout)
                    // The same remember pattern as case 12. The wrapper around onClear is rebuilt
                    // only when onClear itself changes.
                    val changed = composer.changed(onClear)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick == Composer.Companion_2.getEmpty()) {
                        onClick = ActionWrappingLambda(onClear, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    // Here a label is passed and the icon slot is null, the reverse of case 12.
                    ButtonKeyboardKt.ButtonKeyboard(
                        mode, type, modifier, clearLabel, null, onClick as Function1<Any?, Any?>, null,
                        composer, 48, 80
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Drag handler for a drag gesture node: p1 is the pointer change and p2 the drag
            // delta. It keeps velocity tracking consistent when the node moves on screen, then
            // forwards the delta as a DragDelta event.
            14 -> {
                val dragGesture = captured1 as DragGestureNode
                val previousPositionRef = captured2 as Ref.LongRef
                val velocityTracker = captured3 as VelocityTracker
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset

                // The node's current screen position is compared with the one stored on the
                // previous event.
                val currentPositionOnScreen = LayoutCoordinatesKt.positionOnScreen(
                    DelegatableNodeKt.requireLayoutCoordinates(dragGesture)
                )

                // Keep the tracked position in step when the node itself moved on screen.
                if (!Offset.equals_impl0(currentPositionOnScreen, previousPositionRef.element)) {
                    // Example: previous (0, 100) and current (0, 80) give a delta of (0, -20),
                    // which is added to K. When the position is unchanged, K is left as it is.
                    val deltaPosition = Offset.minus_MK_Hz9U(
                        currentPositionOnScreen, previousPositionRef.element
                    )
                    dragGesture.K = Offset.plus_MK_Hz9U(dragGesture.K, deltaPosition)
                }
                // The stored position is updated on every event, so the next comparison uses this
                // one.
                previousPositionRef.element = currentPositionOnScreen

                // The change is recorded with K passed as the offset argument, after any
                // adjustment above.
                VelocityTrackerKt.addPointerInputChange_0AR0LA0(velocityTracker, change, dragGesture.K)

                // When x is null the delta is not sent. trySend does not suspend, so a full or
                // closed channel simply drops the event, and its boxed result is discarded.
                val channel = dragGesture.x
                if (channel != null) {
                    val delta = dragAmount.unbox_impl()
                    ChannelResult.box_impl(
                        channel.trySend_JP2dKIU(DragEvent.DragDelta(delta, false, null))
                    )
                }
                Unit
            }
            // Delegates to the static f and returns its result. The two non-function captures go
            // first, then the function stored in captured1 by the function-typed constructor, then
            // the account and the error.
            15 -> GidSdk.f(
                captured2 as String?,
                captured3 as String?,
                captured1 as Function2<Any?, Any?, Any?>?,
                p1 as GidAccount?,
                p2 as Throwable?
            )
            // Delegates to the static h, passing the captures in stored order, then the list and
            // error arguments, and returns the result.
            16 -> GidSdk.h(
                captured1 as GidClientConfig?,
                captured2 as ActivityResultLauncher<Any?>?,
                captured3 as AppCompatActivity?,
                p1 as List<Any?>?,
                p2 as Throwable?
            )
            // This uses the same reordering as case 15: captured2 and captured3 first, then the
            // function held in captured1, then the config and error arguments.
            17 -> GidSkdLiteExtensionsKt.d(
                captured2 as GidSdk?,
                captured3 as String?,
                captured1 as Function2<Any?, Any?, Any?>?,
                p1 as GidClientConfig?,
                p2 as Throwable?
            )
            // Here the function stays first. Both the captured Throwable and the p2 Throwable
            // reach the call, along with the captured captcha info and the branding argument.
            18 -> GidSkdLiteExtensionsKt.f(
                captured1 as Function2<Any?, Any?, Any?>?,
                captured2 as CaptchaInfo?,
                captured3 as Throwable?,
                p1 as Branding?,
                p2 as Throwable?
            )
            // Help section navigation host body. It forwards the modifier, the back callback and
            // the current screen key to the navigation content.
            19 -> {
                val modifier = captured1 as Modifier
                val onBackClicked = captured2 as Function0<Any?>
                val currentScreen = captured3 as HelpNavKey
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            133549874, flags, -1,
                            "one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavigationHost.<anonymous> (HelpNavigationHost.kt:37)"
                        )
                    }
                    // No state is remembered here. The content recomposes when this block runs
                    // with changed captures or when its own state changes.
                    HelpNavigationHostKt.HelpNavigationContent(modifier, onBackClicked, currentScreen, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Slot calculator for a vertical staggered grid: p1 is the density and p2 the
            // constraints. Columns share the width left after horizontal content padding. Their
            // sizes come from cells, and their offsets from the horizontal arrangement.
            20 -> {
                val contentPadding = captured1 as PaddingValues
                val cells = captured2 as StaggeredGridCells
                val horizontalArrangement = captured3 as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints

                // An unbounded width cannot be split into columns, so it is rejected before any
                // arithmetic.
                if (Constraints.getMaxWidth_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                    InlineClassHelperKt.throwIllegalArgumentException(
                        "LazyVerticalStaggeredGrid's width should be bound by parent."
                    )
                }

                // Start and end padding are resolved as for left-to-right and summed, and arrange
                // below is also given Ltr.
                val layoutDirection = LayoutDirection.Ltr
                val paddingStart = PaddingKt.calculateStartPadding(contentPadding, layoutDirection)
                val horizontalPadding = Dp.constructor_impl(
                    PaddingKt.calculateEndPadding(contentPadding, layoutDirection) + paddingStart
                )
                // Example: a max width of 1080 px with 16 dp start and end padding at density 2.0
                // gives 32 dp = 64 px, leaving a containerWidth of 1016.
                val containerWidth = Constraints.getMaxWidth_impl(constraints.unbox_impl()) -
                    density.roundToPx_0680j_4(horizontalPadding)
                // The spacing is converted to whole pixels with the same density before the cell
                // sizes are computed, so the sizes and the gaps fit in the same width.
                val cellSizesPx = cells.calculateCrossAxisCellSizes(
                    density, containerWidth, density.roundToPx_0680j_4(horizontalArrangement.getSpacing_D9Ej5fM())
                )

                // arrange fills cellPositions in place with one start offset per cell. The array
                // is sized to match the computed sizes.
                val cellPositions = IntArray(cellSizesPx.size)
                horizontalArrangement.arrange(density, containerWidth, cellSizesPx, layoutDirection, cellPositions)
                // Slot i uses cellPositions[i] as its offset and cellSizesPx[i] as its size. This
                // object is the case's return value.
                LazyStaggeredGridSlots(cellPositions, cellSizesPx)
            }
            // Horizontal counterpart of case 20: rows share the height left after top and bottom
            // content padding. Their offsets come from the vertical arrangement.
            21 -> {
                val contentPadding = captured1 as PaddingValues
                val cells = captured2 as StaggeredGridCells
                val verticalArrangement = captured3 as Arrangement.Vertical
                val density = p1 as Density
                val constraints = p2 as Constraints

                // An unbounded height cannot be split into rows, so it is rejected first.
                if (Constraints.getMaxHeight_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                    InlineClassHelperKt.throwIllegalArgumentException(
                        "LazyHorizontalStaggeredGrid's height should be bound by parent."
                    )
                }

                // Top and bottom padding have no layout direction, so neither this sum nor arrange
                // below needs one.
                val paddingTop = contentPadding.calculateTopPadding_D9Ej5fM()
                val verticalPadding = Dp.constructor_impl(
                    contentPadding.calculateBottomPadding_D9Ej5fM() + paddingTop
                )
                // Example: a max height of 800 px with 8 dp top and bottom padding at density 3.0
                // gives 48 px, leaving a containerHeight of 752.
                val containerHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl()) -
                    density.roundToPx_0680j_4(verticalPadding)
                val cellSizesPx = cells.calculateCrossAxisCellSizes(
                    density, containerHeight, density.roundToPx_0680j_4(verticalArrangement.getSpacing_D9Ej5fM())
                )

                val cellPositions = IntArray(cellSizesPx.size)
                // arrange writes each row's start offset into cellPositions in place, one entry
                // per computed size.
                verticalArrangement.arrange(density, containerHeight, cellSizesPx, cellPositions)
                LazyStaggeredGridSlots(cellPositions, cellSizesPx)
            }
            // List item text slot. It provides a copy of style carrying the captured
            // lineHeightStyle, which may be null, to the content composable.
            22 -> {
                val style = captured2 as TextStyle
                val lineHeightStyle = captured3 as LineHeightStyle?
                val content = captured1 as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -925826178, flags, -1,
                            "androidx.compose.material.applyTextStyle.<anonymous>.<anonymous> (ListItem.kt:439)"
                        )
                    }
                    // The copy is made on each execution of this block, and ProvideTextStyle
                    // applies it only to content nested inside.
                    TextKt.ProvideTextStyle(
                        TextStyle.`copy_p1EtxEg$default`(
                            style, 0L, 0L, null, null, null, null,
                            null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, lineHeightStyle, 0, 0,
                            null, 15728639, null
                        ),
                        content, composer, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Dropdown menu body: a column with vertical padding of MenuKt.d, a width set by the
            // children's maximum intrinsic width, and vertical scrolling driven by scrollState.
            23 -> {
                val modifier = captured1 as Modifier
                val scrollState = captured2 as ScrollState
                val content = captured3 as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -707086267, flags, -1,
                            "androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:209)"
                        )
                    }
                    // The chain applies the caller's modifier, then the padding, then the
                    // intrinsic width, then scrolling, in that order. The start padding of the
                    // column follows from this order.
                    val columnModifier = ScrollKt.`verticalScroll$default`(
                        IntrinsicKt.width(
                            PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, MenuKt.d, 1, null),
                            IntrinsicSize.Max
                        ),
                        scrollState, false, null, false, 14, null
                    )
                    // Children stack from the top and align to the start edge, as in case 1.
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion_2.getStart(), composer, 0
                    )
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    val setKeyHash = LayoutNodeOutlines.setMeasurePolicyAndLocals(
                        nodeCompanion, nodeComposer, policy, nodeComposer, localMap
                    )
                    if (nodeComposer.getInserting() || nodeComposer.rememberedValue() != keyHash) {
                        LayoutNodeOutlines.updateCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    Updater.set_impl_2(nodeComposer, materialized, nodeCompanion.getSetModifier())
                    // Content is invoked directly with the column scope, and endNode closes the
                    // node right after. Cases 1 and 2 use a helper for this step instead.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer, 6)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Navigation rail column. It fills the available height, pads for windowInsets and
            // vertically by NavigationRailKt.d, groups its children for selection, and centres
            // them horizontally. An optional fab comes first, then content.
            24 -> {
                val windowInsets = captured1 as WindowInsets
                val fab = captured2 as Function3<Any?, Any?, Any?, Any?>?
                val content = captured3 as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                // The same flags value, 6, is passed to both fab and content.
                val changedFlags: Int = 6
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            366031815, flags, -1,
                            "androidx.compose.material.NavigationRail.<anonymous> (NavigationRail.kt:115)"
                        )
                    }
                    val companion = Modifier.Companion_2
                    // The window insets padding is applied inside the full-height size, and the
                    // vertical padding inside that. selectableGroup marks the whole column as a
                    // single selection group.
                    val modifier = SelectableGroupKt.selectableGroup(
                        PaddingKt.`padding_VpY3zN4$default`(
                            WindowInsetsPaddingKt.windowInsetsPadding(
                                SizeKt.`fillMaxHeight$default`(companion, 0.0f, 1, null),
                                windowInsets
                            ),
                            0.0f, NavigationRailKt.d, 1, null
                        )
                    )
                    // Unlike cases 1 and 23, the children are centred horizontally.
                    val centerHorizontally = Alignment.Companion_2.getCenterHorizontally()
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48
                    )
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    val setKeyHash = LayoutNodeOutlines.setMeasurePolicyAndLocals(
                        nodeCompanion, nodeComposer, policy, nodeComposer, localMap
                    )
                    if (nodeComposer.getInserting() || nodeComposer.rememberedValue() != keyHash) {
                        LayoutNodeOutlines.updateCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    Updater.set_impl_2(nodeComposer, materialized, nodeCompanion.getSetModifier())
                    val instance = ColumnScopeInstance.INSTANCE
                    // Adding or removing fab swaps between replace groups with different keys, and
                    // the shared endReplaceGroup closes whichever one was opened. A spacer of
                    // height NavigationRailKt.e separates the fab from the content only when fab
                    // exists.
                    if (fab != null) {
                        composer.startReplaceGroup(-1703415150)
                        fab(instance, composer, changedFlags)
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, NavigationRailKt.e), composer, 6)
                    } else {
                        composer.startReplaceGroup(-1708832431)
                    }
                    composer.endReplaceGroup()
                    // Content is composed after the optional fab group, so it always sits below
                    // the fab and spacer.
                    content(instance, composer, changedFlags)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Onboarding tooltip body. It collects the view model's state with lifecycle awareness
            // and passes three remembered callbacks to the tooltip content.
            25 -> {
                val onboardingDialogViewModel = captured1 as OnboardingDialogViewModel
                val onboardingTooltipViewDelegateImpl = captured2 as OnboardingTooltipViewDelegateImpl
                val activityOwner = captured3 as FragmentActivity
                val composer = p1 as Composer
                val dirtyFlags = p2 as Int

                if (composer.shouldExecute((dirtyFlags and 3) != 2, dirtyFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1298920373, dirtyFlags, -1,
                            "one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl.initOnboardingTooltip.<anonymous>.<anonymous>.<anonymous> (OnboardingTooltipViewDelegateImpl.kt:79)"
                        )
                    }
                    // collectAsStateWithLifecycle collects only while the lifecycle is at least
                    // its minimum active state. Recomposition follows each new value.
                    val tooltipState = FlowExtKt.collectAsStateWithLifecycle(
                        onboardingDialogViewModel.state(), null as LifecycleOwner?, null as Lifecycle.State?,
                        null as CoroutineContext?, composer, 0, 7
                    )
                    // Each callback lives in its own remembered slot and is rebuilt only when an
                    // instance it captures changes. Identical instances across passes keep the
                    // same lambda.
                    val viewModelChanged = composer.changedInstance(onboardingDialogViewModel)
                    var onTooltipHidden = composer.rememberedValue()
                    if (viewModelChanged || onTooltipHidden == Composer.Companion_2.getEmpty()) {
                        onTooltipHidden = ViewModelReference(onboardingDialogViewModel, 0)
                        composer.updateRememberedValue(onTooltipHidden)
                    }
                    // or is used instead of ||, so all three changedInstance calls run on every
                    // pass. Each call also records its value in the composer's slots, so skipping
                    // one would misalign the later slots.
                    val anyChanged = composer.changedInstance(onboardingTooltipViewDelegateImpl) or
                        composer.changedInstance(activityOwner) or
                        composer.changedInstance(onboardingDialogViewModel)
                    var onTooltipWasVisible = composer.rememberedValue()
                    if (anyChanged || onTooltipWasVisible == Composer.Companion_2.getEmpty()) {
                        onTooltipWasVisible = TripleCaptureCallback(
                            onboardingTooltipViewDelegateImpl, activityOwner, onboardingDialogViewModel, 18
                        )
                        composer.updateRememberedValue(onTooltipWasVisible)
                    }
                    // The close handler depends only on the view model and is keyed on it alone.
                    val closeChanged = composer.changedInstance(onboardingDialogViewModel)
                    var onCloseClick = composer.rememberedValue()
                    if (closeChanged || onCloseClick == Composer.Companion_2.getEmpty()) {
                        onCloseClick = ViewModelLambda(onboardingDialogViewModel, 0)
                        composer.updateRememberedValue(onCloseClick)
                    }
                    // The tooltip content gets the state, the index 0 and the three callbacks. The
                    // casts match the remembered objects to the parameter types it expects.
                    OnboardingTooltipContentKt.OnboardingTooltipContent(
                        tooltipState, 0,
                        onTooltipHidden as Function0<Any?>,
                        onTooltipWasVisible as Function1<Any?, Any?>,
                        onCloseClick as Function0<Any?>,
                        composer, 0, 2
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Payment dialog body. It observes the payment host, handles navigation for the
            // current payment state, and hosts a navigation graph whose start destination is
            // "EMPTY_PAGE".
            26 -> {
                val composeDialog = captured1 as PaymentComposeDialog
                // The Lazy holders are read from the dialog on each execution, and their value is
                // taken at each use below.
                val listenerLazy = composeDialog.paymentsUIEventsListenerLazy
                val hostLazy = composeDialog.paymentHostLazy
                val navController = captured2 as NavHostController
                val paymentState = captured3 as State<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int

                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1547208433, flags, -1,
                            "one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog.onCreateContent.<anonymous> (PaymentComposeDialog.kt:279)"
                        )
                    }
                    // The host observer gets the host and the listener before navigation is
                    // handled.
                    PaymentComposeDialogKt.PaymentHostObserver(
                        hostLazy.value as PaymentHost,
                        listenerLazy.value,
                        composer, 0
                    )
                    // Reading paymentState.value here subscribes this block to payment state
                    // changes, so the navigation handler runs again with the new state.
                    val state = paymentState.value as PaymentState
                    val paymentHost = hostLazy.value as PaymentHost
                    PaymentComposeDialogKt.PaymentNavigationHandler(
                        navController, state,
                        listenerLazy.value, paymentHost,
                        composeDialog.intentLazy.value as Intent,
                        composer, 0
                    )
                    // changed(paymentState) compares the State object, not its current value. The
                    // graph builder is therefore rebuilt only when a different State, dialog or
                    // controller is supplied. or keeps all three checks running, as in case 25.
                    val changed = composer.changed(paymentState) or
                        composer.changedInstance(composeDialog) or
                        composer.changedInstance(navController)
                    var buildGraph = composer.rememberedValue()
                    if (changed || buildGraph == Composer.Companion_2.getEmpty()) {
                        buildGraph = TripleCaptureCallback(composeDialog, paymentState, navController, 20)
                        composer.updateRememberedValue(buildGraph)
                    }
                    // The graph comes from the remembered builder, and EMPTY_PAGE is the first
                    // destination shown.
                    NavHostKt.NavHost(
                        navController, "EMPTY_PAGE", null, null, null, null, null, null, null, null,
                        buildGraph as Function1<Any?, Any?>, composer, 48, 0, 1020
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Payment error screen. It resolves up to four strings from errorType's resource ids
            // and shows them with three callbacks. A null errorType gives an empty title and
            // description, no action or close text, and no close button.
            27 -> {
                val errorType = captured1 as BillingErrorType?
                val dialogInstance = captured2 as PaymentComposeDialog
                val navController = captured3 as NavHostController
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            918559166, flags, -1,
                            "one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog.onCreateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentComposeDialog.kt:327)"
                        )
                    }
                    // Each lookup sits in its own replace group, keyed by whether the id exists,
                    // because stringResource is itself composable and both paths must keep a
                    // consistent group shape.
                    val pair = errorType?.getTitleResId()
                    val titleText: String?
                    if (pair == null) {
                        composer.startReplaceGroup(1559567529)
                        composer.endReplaceGroup()
                        titleText = null
                    } else {
                        composer.startReplaceGroup(1559567530)
                        titleText = StringResources_androidKt.stringResource(pair.toInt(), composer, 0)
                        composer.endReplaceGroup()
                    }
                    // The title and description fall back to an empty string, while the action and
                    // close texts below stay null when they are missing.
                    val title: String = titleText ?: ""
                    val pair2 = errorType?.getDescriptionResId()
                    val descriptionText: String?
                    if (pair2 == null) {
                        composer.startReplaceGroup(1559667721)
                        composer.endReplaceGroup()
                        descriptionText = null
                    } else {
                        composer.startReplaceGroup(1559667722)
                        descriptionText = StringResources_androidKt.stringResource(pair2.toInt(), composer, 0)
                        composer.endReplaceGroup()
                    }
                    val description: String = descriptionText ?: ""
                    // The action text is resolved the same way and stays null when errorType or
                    // its id is null.
                    val pair3 = errorType?.getActionResId()
                    val action: String?
                    if (pair3 == null) {
                        composer.startReplaceGroup(1559770889)
                        composer.endReplaceGroup()
                        action = null
                    } else {
                        composer.startReplaceGroup(1559770890)
                        action = StringResources_androidKt.stringResource(pair3.toInt(), composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Here both branches share the endReplaceGroup below. Each path still opens
                    // one group and closes it once.
                    val pair4 = errorType?.getCloseResId()
                    var string: String? = null
                    if (pair4 == null) {
                        composer.startReplaceGroup(1559862153)
                    } else {
                        composer.startReplaceGroup(1559862154)
                        string = StringResources_androidKt.stringResource(pair4.toInt(), composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The close button shows only when an error type exists and its
                    // isCloseButtonAvailable returns true.
                    val boolean = errorType != null && errorType.isCloseButtonAvailable()
                    // errorType is keyed by its ordinal, with -1 for null, so the action callback
                    // is rebuilt when the error kind changes. or keeps all three checks running.
                    val changed = composer.changed(errorType?.ordinal ?: -1) or
                        composer.changedInstance(dialogInstance) or
                        composer.changedInstance(navController)
                    var onActionClick = composer.rememberedValue()
                    if (changed || onActionClick == Composer.Companion_2.getEmpty()) {
                        onActionClick = TripleCaptureLambda(errorType, dialogInstance, navController, 24)
                        composer.updateRememberedValue(onActionClick)
                    }
                    // The close and dismiss callbacks both capture only the dialog, so each is
                    // rebuilt only when the dialog instance changes. They are separate remembered
                    // slots built with different case numbers.
                    val closeChanged = composer.changedInstance(dialogInstance)
                    var onCloseClick = composer.rememberedValue()
                    if (closeChanged || onCloseClick == Composer.Companion_2.getEmpty()) {
                        onCloseClick = SingleCaptureLambda(dialogInstance, 13)
                        composer.updateRememberedValue(onCloseClick)
                    }
                    val dismissChanged = composer.changedInstance(dialogInstance)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss == Composer.Companion_2.getEmpty()) {
                        onDismiss = SingleCaptureLambda(dialogInstance, 14)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The resolved texts, the close flag and the three remembered callbacks go to
                    // the error organism together, in this order.
                    ErrorOrganismKt.ErrorOrganism(
                        title, description, action, string, boolean,
                        onActionClick as Function0<Any?>,
                        onCloseClick as Function0<Any?>,
                        onDismiss as Function0<Any?>,
                        composer, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Vertical drag on the fullscreen player: p1 is the pointer change and p2 the drag
            // amount. It is ignored in picture-in-picture or when there is no activity. Otherwise
            // it forwards the change and the amount together with the screen height and the
            // current window brightness.
            28 -> {
                val isPipRef = captured1 as State<Any?>
                val activity = captured2 as Activity?
                val eventListener = captured3 as FullscreenPlayerUiEventsListener
                val pointerInputChange = p1 as PointerInputChange
                val dragAmount = p2 as Float
                // isPipRef is read on each drag, so entering picture-in-picture takes effect from
                // the next event. The cast assumes the state holds a Boolean.
                if (!(isPipRef.value as Boolean) && activity != null) {
                    val screenHeight = OrientationHelpersKt.getScreenSize(activity).height
                    // Brightness stays null when the window or its attributes are missing.
                    // Otherwise it is the window's screenBrightness, which Android reports as -1
                    // when no override is set.
                    var brightness: Float? = null
                    val window = activity.window
                    if (window != null) {
                        val attributes = window.attributes
                        if (attributes != null) {
                            brightness = attributes.screenBrightness
                        }
                    }
                    // The listener receives the raw drag amount, and the change is not consumed
                    // here.
                    eventListener.onVerticalDrag(pointerInputChange, dragAmount, screenHeight, brightness)
                }
                Unit
            }
            else -> {
                // Vertical swipe interceptor for the player surface. canSwipePlayer and
                // verticalPos are shared through Ref objects, so their values carry over between
                // calls of this holder.
                val canSwipePlayer = captured1 as Ref.BooleanRef
                val swipeGesturesState = captured2 as PlayerSurfaceSwipeGesturesState
                val verticalPos = captured3 as Ref.FloatRef
                val pointerInputChange = p1 as PointerInputChange
                val dragAmount = p2 as Float

                // Evaluation short-circuits: while canSwipePlayer is already false, the gesture
                // state is not asked. Otherwise onInterceptVerticalGestures decides, and a true
                // result turns player swipes off from then on.
                if (!canSwipePlayer.element || swipeGesturesState.onInterceptVerticalGestures(dragAmount)) {
                    canSwipePlayer.element = false
                    pointerInputChange.consume()
                    // Only the latest drag amount is kept, not a running total, and only on events
                    // that get consumed.
                    verticalPos.element = dragAmount
                }
                Unit
            }
        }
    }
}
