/*
 * Implements one single-argument function whose body is chosen by the integer tag. first and
 * second hold the two captured values, and the invoke argument supplies the third. Each branch
 * casts these three to the types it expects and then runs one callback, such as recording sizes,
 * building text menus, filling bundles, starting loads, reporting impressions, drawing outlines or
 * resolving link styles. Most branches return Unit, but some return a value: a Boolean, a decoded
 * object, an effect result, a parcel value, a SwipeableState, or true. All casts are unchecked, so
 * a mismatch between the tag and the captured values fails with ClassCastException only when
 * invoke runs.
 */
package valvovia

import android.content.Context
import android.os.Bundle
import android.os.Parcel

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$1`
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$2`
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$lambda$0$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.textItem
import androidx.compose.material.SwipeableState
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl

import gpm.premier.component.presentationlayer.Fail
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer

import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.features.pages.Screen
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.handheld.presentationlayer.compose.organisms.shorts.`ShortPlayerOrganismKt$ShortPlayerOrganism$lambda$35$lambda$34$$inlined$onStopOrDispose$1`
import one.premier.handheld.presentationlayer.compose.pages.ShortsPage
import one.premier.handheld.presentationlayer.compose.pages.`ShortsPage$Content$lambda$10$lambda$9$$inlined$onDispose$1`
import one.premier.handheld.presentationlayer.fragments.shorts.ShortsFragmentCompose
import one.premier.ui.sport.group.shared.impl.ui.flux.LoadSportGroupLambda
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties

// Several single-argument lambdas sharing one class; [tag] selects the body.
class LambdaDispatcher2(
	@kotlin.jvm.JvmField
	public val tag: Int,
	@kotlin.jvm.JvmField
	public val first: Any?,
	@kotlin.jvm.JvmField
	public val second: Any?,
) : Function1<Any?, Any?> {

	// Link styling lambda; the scope itself is not captured.
	constructor(
		scope: TextLinkScope,
		range: AnnotatedString.Range<*>,
		observer: LinkStateInteractionSourceObserver,
	) : this(29, range, observer)

	/**
	 * Any tag outside 0 to 28 runs the else branch. The secondary constructor passes tag 29, so
	 * its link-style values land there.
	 */
	override fun invoke(argument: Any?): Any? = when (tag) {
		0 -> {
			val density = first as Density
			val segment = second as SegmentProperties.Segment
			val size = argument as IntSize
			// toDp divides the pixel width by the density. For example, a width of 300 px at
			// density 2.0 stores 150f in the segment's width state.
			segment.width.floatValue = with(density) { size.width.toDp().value }
			Unit
		}

		1 -> {
			val scope = first as CoroutineScope
			val clipboard = second as Clipboard
			val text = argument as AnnotatedString
			// UNDISPATCHED start runs the coroutine body on the calling thread until its first
			// suspension, so the clipboard work begins before invoke returns.
			scope.launch(
				start = CoroutineStart.UNDISPATCHED,
				block = ClipboardPasteCoroutine(clipboard, text, null, 24)
			)
			Unit
		}

		2 -> {
			val manager = first as SelectionManager
			val onSelectionChange = second as Function1<Selection?, Unit>
			val selection = argument as Selection?
			manager.selection = selection
			// The manager is updated before the callback runs, so a callback that reads the
			// manager sees the new selection.
			onSelectionChange.invoke(selection)
			Unit
		}

		3 -> {
			val manager = first as SelectionManager
			val menuState = second as ContextMenuState
			val scope = argument as ContextMenuScope
			val copyItem = TextContextMenuItems.Copy
			val hasSelection = manager.isNonEmptySelection()
			val copyAction = SelectionAction(manager, 5)
			// Copy is added only when the selection is non-empty. When nothing is selected the
			// item is left out, not shown as disabled.
			if (!hasSelection) Unit else {
				scope.item(
					`CommonContextMenuAreaKt$TextItem$1`(copyItem),
					onClick = `CommonContextMenuAreaKt$TextItem$2`(copyAction, menuState)
				)
				Unit
			}
			val selectAllItem = TextContextMenuItems.SelectAll
			val allSelected = manager.isEntireContainerSelected()
			val selectAllAction = SelectionAction(manager, 6)
			// Select All is added only when the whole container is not yet selected.
			if (allSelected) Unit else {
				scope.item(
					`CommonContextMenuAreaKt$TextItem$1`(selectAllItem),
					onClick = `CommonContextMenuAreaKt$TextItem$2`(selectAllAction, menuState)
				)
				Unit
			}
			listOf(Unit, Unit)
			Unit
		}

		4 -> {
			val manager = first as SelectionManager
			val context = second as Context
			val scope = argument as TextContextMenuBuilderScope
			// The two separators bracket the Copy and Select All items so they form their own
			// group in the menu.
			scope.separator()
			val copyItem = TextContextMenuItems.Copy
			val hasSelection = manager.isNonEmptySelection()
			val copyAction = SelectionAction(manager, 7)
			// Copy is always added here, with its enabled flag following hasSelection. Branch 3
			// instead leaves the item out.
			scope.textItem(
				context.resources,
				copyItem,
				hasSelection,
				CombinedActionLambda(1, copyAction, null)
			)
			val selectAllItem = TextContextMenuItems.SelectAll
			// Select All is enabled only while part of the container is still unselected.
			val canSelectAll = !manager.isEntireContainerSelected()
			val afterSelectAllAction = SelectionAction(manager, 8)
			val selectAllAction = SelectionAction(manager, 9)
			// The Select All item receives two selection actions, built with tags 9 and 8, in one
			// click handler.
			scope.textItem(
				context.resources,
				selectAllItem,
				canSelectAll,
				CombinedActionLambda(1, selectAllAction, afterSelectAllAction)
			)
			scope.separator()
			Unit
		}

		5 -> {
			// Returns false only for the first argument equal to [second].
			val found = first as Ref.BooleanRef
			var keep = true
			// The found flag is held by reference and shared across calls. Once a match is seen,
			// later equal arguments return true. For example, with second = 3 over [1, 3, 3] the
			// results are true, false, true, so as a filter it keeps [1, 3].
			if (!found.element && argument == second) {
				found.element = true
				keep = false
			}
			keep
		}

		6 -> {
			val serializer = first as KSerializer<*>
			val configuration = second as SavedStateConfiguration
			val bundle = argument as Bundle
			// The bundle is decoded with the captured serializer and configuration, and the
			// decoded object is what invoke returns.
			decodeFromSavedState(
				serializer as DeserializationStrategy<Any?>,
				bundle,
				configuration
			)
		}

		7 -> {
			val mode = first as OpenMode?
			val params = second as DeepLinkParams?
			val bundle = argument as Bundle
			val openModeEntry = "open_mode" to mode
			// The open_mode key is written even when mode is null.
			bundle.putSerializable(openModeEntry.first, openModeEntry.second)
			// Deep-link extras are merged only when both params and the derived bundle are
			// non-null. putAll overwrites existing keys, so a deep-link key named open_mode would
			// replace the mode.
			if (params != null) {
				val deeplinkArgs = IProfileScreenFragmentMobile.deeplinkArgs(params)
				if (deeplinkArgs != null) {
					bundle.putAll(deeplinkArgs)
				}
			}
			Unit
		}

		8 -> {
			val player = first as Media3Player?
			val state = second as MutableState<Boolean>
			val scope = argument as LifecycleStartStopEffectScope
			// Playback resumes only when the flag is true and a player exists. If the player's
			// inner player is null, the call is skipped.
			if (state.value && player != null) {
				player.player?.play()
			}
			// The object built from the scope, player and state is returned as the effect's
			// stop-or-dispose result.
			`ShortPlayerOrganismKt$ShortPlayerOrganism$lambda$35$lambda$34$$inlined$onStopOrDispose$1`(
				scope,
				player,
				state
			)
		}

		9 -> {
			val fragment = first as ShortsFragmentCompose
			val navController = second as NavHostController
			val builder = argument as NavGraphBuilder
			// Registers the SHORTS_PAGE destination, whose content captures the fragment and nav
			// controller.
			builder.composable(
				"SHORTS_PAGE",
				content = composableLambdaInstance(
					799565455,
					true,
					RouteContentLambda(fragment, navController, 8)
				)
			)
			Unit
		}

		10 -> {
			val owner = first as LifecycleOwner
			val page = second as ShortsPage
			val scope = argument as DisposableEffectScope
			// A new observer is created and added each time the effect starts.
			val observer = LifecycleEventDispatcher2(page, 7)
			owner.lifecycle.addObserver(observer)
			// The returned dispose object holds both the owner and the same observer instance.
			`ShortsPage$Content$lambda$10$lambda$9$$inlined$onDispose$1`(owner, observer)
		}

		11 -> {
			val controller = first as BannerSectionController
			val section = second as DisplaySection
			val scrolled = argument as Boolean
			// The scroll flag is sent together with the section's sectionInfo as a single OnScroll
			// event.
			controller.obtainEvent(BannerSectionAction.OnScroll(scrolled, section.sectionInfo))
			Unit
		}

		12 -> {
			val state = first as RowSectionState
			val helper = second as IImpressionHelper
			val data = argument as CardImpressionData
			// The title value must be a String; null or any other type throws here.
			val title = state.title.value as String
			val type = state.type
			// Null text fields become empty strings before the section info is built. type and
			// cardGroupOrderNumber are passed as they are.
			val resourceId = state.resourceId ?: ""
			val contentType = state.contentType ?: ""
			val objectName = state.objectName ?: ""
			val objectId = state.objectId ?: ""
			val cardGroupOrderNumber = state.cardGroupOrderNumber
			helper.onNewSectionItemImpression(
				GallerySectionInfo.Companion.custom(
					type,
					objectId,
					resourceId,
					title,
					objectName,
					contentType = contentType,
					cardGroupOrderNumber = cardGroupOrderNumber
				),
				data
			)
			Unit
		}

		13 -> {
			val offsetState = first as MutableIntState
			val measuredState = second as MutableState<Boolean>
			val coordinates = argument as LayoutCoordinates
			val top = coordinates.positionInParent().y
			// The offset is the top plus 80% of the height, rounded. For example, top 100 and
			// height 50 give 100 + 40 = 140.
			offsetState.intValue = MathUtils.roundToInt(coordinates.size.height * 0.8f + top)
			// The measured flag is set after the offset, so code that waits on the flag reads the
			// new offset.
			measuredState.value = true
			Unit
		}

		14 -> {
			val sliderState = first as RangeSliderState
			val isStart = second as Ref.BooleanRef
			val change = argument as PointerInputChange
			val delta = change.positionChange().x
			// isStart.element is read on each drag, so it picks the thumb at that moment. In RTL
			// the horizontal delta is negated, so 12 px becomes -12.
			sliderState.onDrag(isStart.element, if (sliderState.isRtl) -delta else delta)
			Unit
		}

		15 -> {
			val holder = first as SmsAuthDialogFragment.Holder
			val fragment = second as SmsAuthDialogFragment
			val seconds = argument as Int
			// The remaining seconds are formatted into the string resource. If the fragment has no
			// context, the text is set to null.
			holder.smsTimeout.text = fragment.context?.getString(R.string.enter_sms_code_resend_code_info, seconds)
			Unit
		}

		16 -> {
			val fragment = first as SmsAuthDialogFragment
			val state = second as SmsAuthViewModel.AuthState
			val code = argument as String
			// state must be OtpState; any other AuthState throws ClassCastException. The OTP check
			// uses the phone from that state and the entered code.
			fragment.viewModel.checkOtp((state as SmsAuthViewModel.AuthState.OtpState).phone, code)
			Unit
		}

		17 -> {
			// Reads the next value from the parcel with the captured loader and returns it.
			val parcel = first as Parcel
			val loader = second as ClassLoader?
			parcel.readValue(loader)
		}

		18 -> {
			val text = first as AnnotatedString
			val onClick = second as Function0<Unit>
			val offset = argument as Int
			// Looks for annotations in a zero-width range at the tapped offset and uses only the
			// first one found.
			val annotation = text.getStringAnnotations(start = offset, end = offset)
				.firstOrNull()
			// onClick fires whenever at least one string annotation covers the offset, whatever
			// its tag.
			if (annotation?.tag != null) {
				onClick.invoke()
			}
			Unit
		}

		19 -> {
			val controller = first as SportEventController
			val screen = second as Screen.SportEvent
			val pageObject = argument as PageObject
			// The event load runs in the controller's scope. The onboarding configs on the next
			// line are requested without waiting for that job.
			controller.scope.launch(
				block = LoadSportEventJob(controller, screen, pageObject, null)
			)
			controller.loadOnboardingDialogConfigs(screen.path)
			Unit
		}

		20 -> {
			val controller = first as SportGroupController
			val screen = second as Screen.SportScreen
			val pageObject = argument as PageObject
			// Same order as branch 19: the group load is launched first, then onboarding configs
			// are requested right away.
			controller.scope.launch(
				block = LoadSportGroupLambda(controller, screen, pageObject, null)
			)
			controller.loadOnboardingDialogConfigs(screen.path)
			Unit
		}

		21 -> {
			val controller = first as SubscriptionMobileController
			val screen = second as Screen.Subscriptions
			val pageObject = argument as PageObject
			// Only the first tab feed id is used; any others are ignored.
			val tabFeedId = pageObject.additionalParameters.tabFeedIds?.firstOrNull()
			if (tabFeedId != null) {
				// The id is parsed into a pair, with the feed id first and the tab id second.
				val parsed = PageObject.Companion.parseTabFeedId(tabFeedId)
				val feedId = parsed.first
				val tabId = parsed.second
				controller.showcasesController.loadShowcases(
					screen,
					feedId,
					pageObject.url,
					tabId = tabId
				)
			} else {
				// With no tab feed id, showcases are closed and a Fail action is dispatched
				// instead of loading.
				controller.showcasesController.close()
				controller.dispatcher.handle(
					SubscriptionsMobileStore.Action.UpdateShowcases(Fail(Throwable("tabFeedId is null")))
				)
			}
			// Onboarding configs load on both paths, after either the showcase request or the
			// failure.
			controller.loadOnboardingDialogConfigs(screen.path)
			Unit
		}

		22 -> {
			val onFrame = first as Function2<Any?, Any?, Unit>
			val converter = second as TwoWayConverter<Any?, AnimationVector>
			val scope = argument as AnimationScope<Any?, AnimationVector>
			// The frame callback receives the current value and the velocity converted back from
			// vector form.
			onFrame.invoke(scope.value, converter.convertFromVector.invoke(scope.velocityVector))
			Unit
		}

		23 -> {
			val spec = first as AnimationSpec<Float>
			val confirmStateChange = second as Function1<Any?, Boolean>
			// The argument is the initial value, and each call returns a new SwipeableState.
			SwipeableState(argument, spec, confirmStateChange)
		}

		24 -> {
			val dao = first as SystemIdInfoDao_Impl
			val info = second as SystemIdInfo
			val connection = argument as SQLiteConnection
			// Inserts the captured SystemIdInfo through the given connection.
			dao.b.insert(connection, info)
			Unit
		}

		25 -> {
			val builderCallback = first as DispatchLambda9
			val filterCallback = second as ReferenceInvoker
			val node = argument as TraversableNode
			// Builder nodes pass their builder to the first callback, and Hg0 nodes pass r to the
			// second. Any other node type throws.
			if (node is AddTextContextMenuDataComponentsNode) {
				builderCallback.invoke(node.builder)
			} else {
				if (node !is Hg0) {
					throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
				}
				filterCallback.invoke(node.r)
			}
			// Returns true for every node that does not throw.
			true
		}

		26 -> {
			val outline = first as Outline
			val color = second as ColorProducer
			val scope = argument as DrawScope
			// The color producer is called on every draw, so color changes show without rebuilding
			// the outline.
			scope.drawOutline(outline, color.invoke())
			Unit
		}

		27 -> {
			val shape = first as Shape
			val color = second as ColorProducer
			val scope = argument as CacheDrawScope
			// The outline is built during the cache pass from the current size, layout direction
			// and density.
			val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
			// The draw step reuses this class with tag 26, capturing the new outline and the
			// color.
			scope.onDrawBehind(LambdaDispatcher2(26, outline, color) as DrawScope.() -> Unit)
		}

		28 -> {
			val state = first as MutableState<Boolean>
			val source = second as MutableInteractionSource
			val scope = argument as DisposableEffectScope
			// The dispose result is built from the state and the interaction source; the effect
			// scope itself is not used.
			`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$lambda$0$1$0$$inlined$onDispose$1`(state, source)
		}

		else -> {
			val range = first as AnnotatedString.Range<*>
			val observer = second as LinkStateInteractionSourceObserver
			val annotator = argument as oV1
			// Styles cascade through focused, hovered and pressed. Each active state's style is
			// merged over the result so far; an inactive state contributes null.
			val styles = (range.item as LinkAnnotation).styles
			val baseStyle = styles?.style
			val focusedStyle = if (observer.isFocused) ((range.item as LinkAnnotation).styles)?.focusedStyle else null
			val mergedFocused = if (baseStyle != null) baseStyle.merge(focusedStyle) else null
			// If the base style is null, the focused style is used alone. For example, base null
			// with focused active resolves to the focused style.
			val resolvedFocused = mergedFocused ?: focusedStyle
			val hoveredStyle = if (observer.isHovered) ((range.item as LinkAnnotation).styles)?.hoveredStyle else null
			// When hovered is inactive, merging null keeps the previous resolved style.
			val mergedHovered = if (resolvedFocused != null) resolvedFocused.merge(hoveredStyle) else null
			val resolvedHovered = mergedHovered ?: hoveredStyle
			val pressedStyle = if (observer.isPressed) ((range.item as LinkAnnotation).styles)?.pressedStyle else null
			val mergedPressed = if (resolvedHovered != null) resolvedHovered.merge(pressedStyle) else null
			val resolvedPressed = mergedPressed ?: pressedStyle
			val applied = Ref.BooleanRef()
			// A fresh flag, the range and the final resolved style go to the annotation mapper.
			// The result is built from annotator's a and stored in its b.
			annotator.b = annotator.a.mapAnnotations(MultiActionLambda7(applied, range, resolvedPressed, 8))
			Unit
		}
	}
}
