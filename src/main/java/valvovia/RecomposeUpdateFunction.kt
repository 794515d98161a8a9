/*
 * Routes many composable calls and one data callback through a single two-argument function
 * object, choosing the call by the integer kind fixed at construction. For kinds 0 through 28
 * except 25, receiver and argument are cast to the target's parameter types, the first invocation
 * argument is used as the Composer, and index is passed on as changed flags; the second argument
 * is ignored. Kind 25 treats its two arguments as a loaded channel and an error, splits the
 * channel's programs into days and dispatches the results to the controller's store. Any other
 * kind, including the 29 set by the secondary constructor, replays a ComposableLambdaNImpl with
 * arguments unpacked from an array. Every path returns Unit.
 */
package valvovia

import android.os.Bundle
import androidx.compose.foundation.text.InlineChildren
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdatePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.AuthByCodeFragmentCompose
import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardPlayerStore
import one.premier.handheld.presentationlayer.compose.organisms.catalog.SortingBottomSheet
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionDialogUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionsDialogOrganism
import one.premier.handheld.presentationlayer.compose.pages.BottomNavigationPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogFilterListPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogFilterOptionsListPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.handheld.presentationlayer.compose.templates.ChannelsListTemplate
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterListTemplate
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogFilterListFragmentCompose
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogFilterOptionsListFragmentCompose
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionsState
import one.premier.ui.about.handheld.impl.AboutScreenHandheldUiFeatureImpl
import one.premier.ui.about.handheld.impl.ui.view.organism.AppInfoOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList
import one.premier.ui_mobile.organisms.actionsheet.actionSheetItemCellButton
import one.premier.ui_tv.atoms.checkbox.CheckboxColors
import one.premier.ui_tv.atoms.checkbox.CheckboxTokens
import one.premier.ui_tv.atoms.checkbox.skeleton
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleColors
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleTokens
import one.premier.ui_tv.molecules.buttonsimple.Skeleton
import one.premier.ui_tv.molecules.buttontag.ButtonTagColors
import one.premier.ui_tv.molecules.buttontag.ButtonTagTokens
import one.premier.ui_tv.molecules.buttontag.skeleton
import one.premier.ui_tv.molecules.cell.CellColors
import one.premier.ui_tv.molecules.cell.CellSkeleton
import one.premier.ui_tv.molecules.cell.CellTokens

/**
 * Shared two-argument callback; [kind] selects which call is made with [receiver], [argument] and [index].
 */
class RecomposeUpdateFunction(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the argument array as receiver and the lambda as argument under kind 29, which
     * matches no numbered branch and so reaches the else branch of invoke; index then marks where
     * the lambda's own parameters end in the array.
     */
    constructor(arg1: Array<Any?>, index: Int, composable: ComposableLambdaNImpl) :
        this(arg1, composable, index, 29)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // A receiver or argument whose runtime type does not fit the cast for its kind fails with
        // ClassCastException only when invoke runs, not at construction, so kind and both fields
        // must be chosen together.
        when (kind) {
            0 -> {
                val impl = receiver as AboutScreenHandheldUiFeatureImpl
                // Because of erasure this cast checks only that the argument is a zero-parameter
                // function; the Unit return type is not verified.
                val function = argument as () -> Unit
                // In these branches index holds the changed flags of the call being restarted; or
                // 1 sets the lowest bit before updateChangedFlags adjusts them, so flags 6 become
                // 7 and flags 7 stay 7.
                impl.Content(function, first as Composer, updateChangedFlags(index or 1))
            }
            1 -> {
                val horizontal = receiver as CellButtonProperties.Params.Horizontal
                val function = argument as () -> Unit
                actionSheetItemCellButton(horizontal, function, first as Composer, updateChangedFlags(index or 1))
            }
            2 -> {
                val string = receiver as AnnotatedString
                // Only the List type is checked here; the element type is erased, so the elements
                // are never checked by this cast.
                val list = argument as List<Nothing>
                InlineChildren(string, list, first as Composer, updateChangedFlags(index or 1))
            }
            3 -> {
                val modifier = receiver as Modifier
                val list = argument as List<Nothing>
                AppInfoOrganism(modifier, list, first as Composer, updateChangedFlags(index or 1))
            }
            4 -> {
                val compose = receiver as AppUpdateFragmentCompose
                // The nullable cast lets a null argument through, so Content can receive no
                // Bundle.
                val bundle = argument as Bundle?
                compose.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            5 -> {
                val page = receiver as AppUpdatePage
                val configuration = argument as DeviceScreenConfiguration
                page.Content(configuration, first as Composer, updateChangedFlags(index or 1))
            }
            6 -> {
                val compose = receiver as AuthByCodeFragmentCompose
                val bundle = argument as Bundle?
                compose.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            7 -> {
                val page = receiver as AuthByCodePage
                val configuration = argument as DeviceScreenConfiguration
                page.Content(configuration, first as Composer, updateChangedFlags(index or 1))
            }
            8 -> {
                val decoration = receiver as NoOpSurfaceSyncGroupCompat
                // The cast checks only that the argument is a two-parameter function; wrong
                // parameter types would surface only when Decoration calls it.
                val function = argument as (Composer, Int) -> Unit
                decoration.Decoration(function, first as Composer, updateChangedFlags(index or 1))
            }
            9 -> {
                val page = receiver as BottomNavigationPage
                val configuration = argument as DeviceScreenConfiguration
                page.Content(configuration, first as Composer, updateChangedFlags(index or 1))
            }
            10 -> {
                val colors = receiver as ButtonSimpleColors
                val tokens = argument as ButtonSimpleTokens
                Skeleton(colors, tokens, first as Composer, updateChangedFlags(index or 1))
            }
            11 -> {
                val colors = receiver as ButtonTagColors
                val tokens = argument as ButtonTagTokens
                skeleton(colors, tokens, first as Composer, updateChangedFlags(index or 1))
            }
            12 -> {
                val fragment = receiver as CancelSubscriptionsDialogFragment
                val bundle = argument as Bundle?
                fragment.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            13 -> {
                val state = receiver as CancelSubscriptionsState
                val listener = argument as CancelSubscriptionDialogUiEventsListener
                CancelSubscriptionsDialogOrganism(state, listener, first as Composer, updateChangedFlags(index or 1))
            }
            14 -> {
                val compose = receiver as CatalogFilterListFragmentCompose
                val bundle = argument as Bundle?
                compose.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            15 -> {
                val page = receiver as CatalogFilterListPage
                val configuration = argument as DeviceScreenConfiguration
                page.Content(configuration, first as Composer, updateChangedFlags(index or 1))
            }
            16 -> {
                val template = receiver as CatalogFilterListTemplate
                val filter = argument as Filter
                template.FilterItem(filter, first as Composer, updateChangedFlags(index or 1))
            }
            17 -> {
                val compose = receiver as CatalogFilterOptionsListFragmentCompose
                val bundle = argument as Bundle?
                compose.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            18 -> {
                val page = receiver as CatalogFilterOptionsListPage
                val configuration = argument as DeviceScreenConfiguration
                page.Content(configuration, first as Composer, updateChangedFlags(index or 1))
            }
            19 -> {
                val compose = receiver as CatalogHomeFragmentCompose
                val bundle = argument as Bundle?
                compose.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            20 -> {
                val page = receiver as CatalogHomePage
                // A null error passes this cast and reaches ErrorContent as null.
                val error = argument as Throwable?
                page.ErrorContent(error, first as Composer, updateChangedFlags(index or 1))
            }
            21 -> {
                val compose = receiver as CatalogResultsFragmentCompose
                val bundle = argument as Bundle?
                compose.Content(bundle, first as Composer, updateChangedFlags(index or 1))
            }
            22 -> {
                val page = receiver as CatalogResultsPage
                val configuration = argument as DeviceScreenConfiguration
                page.Content(configuration, first as Composer, updateChangedFlags(index or 1))
            }
            23 -> {
                val buttons = receiver as ActionSheetList.RadioButtons
                val function = argument as () -> Unit
                SortingBottomSheet(buttons, function, first as Composer, updateChangedFlags(index or 1))
            }
            24 -> {
                val colors = receiver as CellColors
                val tokens = argument as CellTokens
                CellSkeleton(colors, tokens, first as Composer, updateChangedFlags(index or 1))
            }
            25 -> {
                // Unlike the other branches, first and second are the loaded channel and its error
                // rather than a Composer, and index later chooses a day instead of carrying flags.
                val controller = receiver as ChannelCardPlayerController
                val channelId = argument as String
                val channel = first as ChannelV2?
                val error = second as Throwable?
                val tvPrograms: List<ChannelProgramV2>? = channel?.tvPrograms
                // The metric depends only on the error, so when a channel and an error arrive
                // together the metric is sent and the programs are still processed below. The
                // message is the fixed text with the channel id appended.
                if (error != null && error.isGracefulDegradationCandidate()) {
                    controller.businessMetricsFeature.sendBusinessMetrics(
                        GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                            error,
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0434\u0430\u043d\u043d\u044b\u0445 \u0434\u043b\u044f \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b \u0442\u0432-\u043a\u0430\u043d\u0430\u043b\u0430 /uma-api/live_tv/channel/" + channelId
                        )
                    )
                }
                // Programs are missing when the channel is null or its tvPrograms is null; the
                // failure then carries the error, which may itself be null.
                if (tvPrograms == null) {
                    controller.dispatcher.handle(ChannelCardPlayerStore.LoadPrograms(Fail(error)))
                } else {
                    val days: List<List<ChannelProgramV2>>
                    // An empty program list yields no days, so all three days below become empty
                    // and the selected day is empty.
                    if (tvPrograms.isEmpty()) {
                        days = emptyList()
                    } else {
                        // Groups programs by start date; each later day's group also begins with the program before it
                        val result = ArrayList<List<ChannelProgramV2>>()
                        // SimpleDateFormat uses the default time zone, so day boundaries follow
                        // the device's zone and locale.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // The first program is placed in the first group without its own date
                        // being compared.
                        var current: MutableList<ChannelProgramV2> = mutableListOf(tvPrograms.first())
                        var previous = tvPrograms.first()
                        // Grouping starts from today's date, not the first program's; a second
                        // program dated today joins the first group whatever the first program's
                        // date.
                        var currentDay = format.format(Date())
                        // Example with P0 and P1 today and P2, P3 tomorrow: P1 joins [P0, P1]; P2
                        // differs, so [P0, P1] is stored and [P1, P2] starts; P3 extends it,
                        // giving [[P0, P1], [P1, P2, P3]].
                        for (i in 1 until tvPrograms.size) {
                            val program = tvPrograms[i]
                            // A missing start date becomes an empty string, which never equals a
                            // formatted date, so a dateless program after a dated one starts a new
                            // group and consecutive dateless programs share one.
                            val day = program.startTsDate?.let { format.format(it) } ?: ""
                            if (day == currentDay) {
                                current.add(program)
                            } else {
                                // A group is stored only when the day changes, so the group still
                                // open when the loop ends is stored after it.
                                result.add(current)
                                val next = ArrayList<ChannelProgramV2>()
                                next.add(previous)
                                next.add(program)
                                current = next
                                currentDay = day
                            }
                            previous = program
                        }
                        if (current.isNotEmpty()) {
                            // Adds the final group, which no later day change would have stored.
                            result.add(current)
                        }
                        days = result
                    }
                    // Days missing from the list become empty lists, and any group after the third
                    // is dropped.
                    val firstDay = days.getOrNull(0) ?: emptyList()
                    val secondDay = days.getOrNull(1) ?: emptyList()
                    val thirdDay = days.getOrNull(2) ?: emptyList()
                    // index picks the day: 0 the first, 1 the second, and any other value,
                    // negative included, the third.
                    val selected = when (index) {
                        0 -> firstDay
                        1 -> secondDay
                        else -> thirdDay
                    }
                    // The program id and position come from the selected day only, and both go
                    // into the LoadPrograms dispatch below.
                    val (programId, position) = ChannelCardPlayerController.currentProgramPosition(selected)
                    // All three days are dispatched first, then the selected day is loaded with
                    // its current program, in that order.
                    controller.dispatcher.handle(
                        ChannelCardPlayerStore.SaveDayPrograms(
                            firstDay.toPersistentList(),
                            secondDay.toPersistentList(),
                            thirdDay.toPersistentList()
                        )
                    )
                    controller.dispatcher.handle(
                        ChannelCardPlayerStore.LoadPrograms(Success(selected), programId, position)
                    )
                }
            }
            26 -> {
                val template = receiver as ChannelsListTemplate
                val error = argument as Throwable?
                template.ErrorContent(error, first as Composer, updateChangedFlags(index or 1))
            }
            27 -> {
                val colors = receiver as CheckboxColors
                val tokens = argument as CheckboxTokens
                skeleton(colors, tokens, first as Composer, updateChangedFlags(index or 1))
            }
            28 -> {
                val item = receiver as ClickableAppBarItem
                val state = argument as AppBarMenuState
                item.MenuContent(state, first as Composer, updateChangedFlags(index or 1))
            }
            else -> {
                // receiver holds the lambda parameters, then the changed flags at index + 1, then the default flags
                val args = receiver as Array<Any?>
                // Here receiver is the flat argument array and argument the lambda to replay.
                val composable = argument as ComposableLambdaNImpl
                val composer = first as Composer
                // The entries before index become the lambda's own parameters, in order.
                val params = args.slice(0 until index).toTypedArray()
                // The changed flags are read from index + 1, so the array must hold at least index
                // + 2 entries or this read throws.
                val changed = updateChangedFlags(args[index + 1] as Int)
                // Every entry after index + 1 is a default-flags word; with 6 entries and index 2,
                // the parameters are entries 0 and 1, changed comes from entry 3 and two defaults
                // come from entries 4 and 5.
                val defaultCount = args.size - index - 2
                val defaults = arrayOfNulls<Any>(defaultCount)
                for (i in 0 until defaultCount) {
                    // Each default word goes through updateChangedFlags just as the changed word
                    // does.
                    defaults[i] = updateChangedFlags(args[index + 2 + i] as Int)
                }
                // The spread rebuilds the call as parameters, Composer, changed flags with the
                // lowest bit set, then the default words.
                composable.invoke(*params, composer, changed or 1, *defaults)
            }
        }
        // Every kind, including the data callback, returns Unit, so callers get no result from
        // invoke.
        return Unit
    }
}
