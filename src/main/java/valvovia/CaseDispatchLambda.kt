/*
 * Implements several one-argument callbacks in one class. Each constructor stores up to three
 * captured objects and an Int, and invoke casts them back according to caseId. The cases cover
 * feed card impression mapping, placing a horizontally scrolled text field, a digit-only code
 * input, settings navigation routes, filling a TextView, and a phone confirmation state mapping.
 * The captured fields are fixed at construction, so the caller must pass objects whose types match
 * the chosen case, or the casts in invoke throw ClassCastException.
 */
package valvovia

import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollKt
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.FeedSectionItemMapper
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmControllerKt
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Shared one-argument lambda; [caseId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class CaseDispatchLambda : Function1<Any?, Any?> {
	/**
	 * Set at construction; values 0 to 4 pick a named branch, and any other value falls through to
	 * the phone confirmation call.
	 */
	@JvmField val caseId: Int
	@JvmField val first: Any?
	@JvmField val limit: Int
	@JvmField val second: Any?
	@JvmField val third: Any?

	constructor(limit: Int, caseId: Int, first: Any?, second: Any?, third: Any?) {
		this.caseId = caseId
		this.first = first
		// limit has a different role in each case: it is subtracted from the impression index (0),
		// passed to the scroller update (1), used as the required digit count (2), forwarded to
		// the settings page (3), or used as the TextView's line cap (4).
		this.limit = limit
		this.second = second
		this.third = third
	}

	/**
	 * Fixes caseId to 2 and puts the text field state in third and the two callbacks in first and
	 * second, the slots that case 2 reads.
	 */
	constructor(
		limit: Int,
		state: MutableState<TextFieldValue>,
		onInputEvent: (String) -> Unit,
		onInputFinished: (String) -> Unit,
	) {
		caseId = 2
		this.limit = limit
		third = state
		first = onInputEvent
		second = onInputFinished
	}

	/**
	 * The argument order differs from the first constructor: the text lands in second, which
	 * matches case 4, where first must be a TextView.
	 */
	constructor(first: Any?, text: CharSequence, limit: Int, third: Any?, caseId: Int) {
		this.caseId = caseId
		this.first = first
		second = text
		this.limit = limit
		this.third = third
	}

	/**
	 * Fixes caseId to 1 for the horizontal scroll placement branch.
	 */
	constructor(
		layoutModifier: HorizontalScrollLayoutModifier,
		measureScope: MeasureScope,
		placeable: Placeable,
		limit: Int,
	) {
		caseId = 1
		first = layoutModifier
		second = measureScope
		third = placeable
		this.limit = limit
	}

	override fun invoke(p1: Any?): Any? {
		when (caseId) {
			0 -> {
				val topFeedImpressionSubTopics = first as LazyPagingItems<ResultsItemCardgroup>?
				val imaxSectionItemDetails = second as CardgroupInfo
				val activeItem = third as MutableState<Any?>
				val data = p1 as CardImpressionData
				// Finds the snapshot item whose id equals the impression payload when that payload
				// is a String. No match, a null item list or a non-String payload returns null and
				// leaves activeItem unchanged.
				val item = topFeedImpressionSubTopics?.itemSnapshotList?.find { it?.id == data.data as? String }
					?: return null
				// The list index is shifted back by limit, so index 7 with limit 2 gives position
				// 5 within the section.
				val section = FeedSectionItemMapper.map(item, data.index - limit, imaxSectionItemDetails)
				// Stores the mapped section before the event is built, so observers of activeItem
				// see the item that is being reported.
				activeItem.value = section
				return AbstractImpressionEvent.Data.Item(
					section.orderNumber,
					section.id,
					contentType = section.type
				)
			}
			1 -> {
				val layoutModifier = first as HorizontalScrollLayoutModifier
				val measurable = second as MeasureScope
				val placeable = third as Placeable
				val scope = p1 as Placeable.PlacementScope
				val cursorOffset = layoutModifier.cursorOffset
				val scrollerPosition = layoutModifier.scrollerPosition
				val transformedText = layoutModifier.transformedText
				val layoutResult =
					(layoutModifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?)?.value

				// The cursor rectangle depends on the placeable width and the RTL flag, which lets
				// the scroller bring the cursor into view in either direction.
				val cursorRect = TextFieldScrollKt.`_access$getCursorRectInScroller`(
					scope,
					cursorOffset,
					transformedText,
					layoutResult,
					measurable.layoutDirection == LayoutDirection.Rtl,
					placeable.width
				)

				// Updates the scroll offset from the cursor rectangle before placement, so the
				// offset read on the next line is current.
				scrollerPosition.update(Orientation.Horizontal, cursorRect, limit, placeable.width)
				with(scope) {
					// Shifts the content left by the rounded offset; an offset of 12.6 places it
					// at x = -13.
					placeable.placeRelative(Math.round(-scrollerPosition.offset), 0)
				}
				return Unit
			}
			2 -> {
				val state = third as MutableState<Any?>
				val onInputEvent = first as (String) -> Any?
				val onInputFinished = second as (String) -> Any?
				val value = p1 as TextFieldValue
				// Drops every non-digit character, so "12a3" becomes "123".
				val filtered = value.text.filter { it.isDigit() }
				// If the filtered input is longer than limit, it is ignored entirely: state keeps
				// its old value and neither callback fires.
				if (filtered.length <= limit) {
					state.value = value.copy(text = filtered)
					onInputEvent(filtered)
					// onInputFinished fires only when exactly limit digits are present, and only
					// after onInputEvent.
					if (filtered.length == limit) {
						onInputFinished(filtered)
					}
				}
				return Unit
			}
			3 -> {
				val composeFragment = first as SettingsFragmentCompose
				val settingsViewModel = second as SettingsViewModel
				val navController = third as NavHostController
				val builder = p1 as NavGraphBuilder
				// Registers four routes on the graph builder. The settings page gets limit along
				// with the fragment, view model and controller, while the two download subpages
				// only need the controller.
				builder.composable(
					"SettingsPage",
					content = composableLambdaInstance(
						1303981205,
						true,
						SettingsPageComposable(limit, 1, composeFragment, settingsViewModel, navController)
					)
				)
				builder.composable(
					"DownloadDeviceSettingsPage",
					content = composableLambdaInstance(-1793224706, true, SettingsSubpageComposable(navController, 0))
				)
				builder.composable(
					"DownloadQualitySettingsPage",
					content = composableLambdaInstance(1464732189, true, SettingsSubpageComposable(navController, 1))
				)
				builder.composable(
					"NotificationsSettingsPage",
					content = composableLambdaInstance(
						427721788,
						true,
						NotificationsSettingsComposable(settingsViewModel, composeFragment, navController, 5)
					)
				)
				return Unit
			}
			4 -> {
				val textView = first as TextView
				val text = second as CharSequence
				val onLimit = third as ((CharSequence) -> Any?)?
				textView.text = text
				// maxLines is set after the text; when onLimit is present, it then receives the
				// same text.
				textView.maxLines = limit
				onLimit?.invoke(text)
				return Unit
			}
			else -> return PhoneConfirmControllerKt.i(
				first as ResourceMapper,
				second as String,
				limit,
				third as OffsetDateTime,
				p1 as PhoneConfirm.State
			)
		}
	}
}
