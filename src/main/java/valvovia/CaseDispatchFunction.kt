/*
 * Packs many unrelated two-argument callbacks into one Function2 class. Each instance holds a
 * target object and a caseIndex, and invoke picks a branch by that index, then casts target, p1
 * and p2 to the types that branch expects and runs it. Branches come in three main shapes:
 * composable content run through runComposable with p1 as the Composer and p2 as the changed
 * flags; result handlers that read p1 as a value and p2 as a Throwable, then update state or
 * dispatch a store action; and launchers that start a coroutine on the target's scope. Nothing
 * checks that caseIndex and the target type match, so a mismatch fails with a ClassCastException
 * at the first cast. Most branches return Unit, but cases 6, 8, 11, 25 and 27 end in an expression
 * whose value is returned instead.
 */
package valvovia

import android.graphics.RectF
import android.os.Bundle
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.foundation.text.selection.hasSelection
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessLogoutEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.activatetv.ProfileActivateTvNotValidCodeEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.activatetv.ProfileActivateTvSuccessEvent
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeToBackEmitter
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.objects.NotificationGetResponse
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.channels.titleSeasonSeriesPart
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.uikit.R
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.premier.base.composekit.presentationlayer.AbstractSnackbarPage
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText
import one.premier.composeatomic.atomicdesign.helpers.PremierButtonState
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.billing.yoocassa.presentationlayer.CancelYoocassaFluxController
import one.premier.features.billing.yoocassa.presentationlayer.CancelYoocassaStore
import one.premier.features.billing.yoocassa.presentationlayer.fragments.CancelSubscriptionViewModel
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.showcases.DownloadShowcasesViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.logger
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardPlayerStore
import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage
import one.premier.handheld.presentationlayer.compose.pages.BasePageNotFoundPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogFilterListFragmentCompose
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.uikit.timeString
import ru.ralveto.sdk.lite.presentationlayer.CaptchaViewModel
import ru.ralveto.sdk.objects.CaptchaInfo

// Runs a composable lambda with an explicitly supplied composer from a non-composable context.
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

// Two-argument callback whose behaviour is selected by caseIndex and applied to target.
class CaseDispatchFunction(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * invoke returns Any? because the branches differ: some yield Unit, others a Boolean, a Long
     * or null, or the target itself. Any caseIndex outside 0 to 28, negative values included,
     * falls through to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Renders the dialog page's Content inside the caller's composition, passing the screen
        // configuration remembered at this point in that composition.
        0 -> {
            val page = target as AbstractDialogPage
            runComposable(p1 as Composer, p2 as Int) {
                page.Content(rememberScreenConfiguration())
            }
        }
        // Works like case 0, but for a snackbar page, whose Content takes no arguments.
        1 -> {
            val page = target as AbstractSnackbarPage
            runComposable(p1 as Composer, p2 as Int) {
                page.Content()
            }
        }
        // Runs the target task and discards its result, so this branch always yields Unit.
        2 -> {
            (target as DispatchTask2).invoke()
            Unit
        }
        // Handles the logout result. A non-null p1 means success, even if it holds false.
        // Otherwise p2 is the cause and is posted as Fail, so a null p2 gives Fail(null).
        3 -> {
            val host = target as AccountViewModel
            // This is a delegated local, read through its delegate only where it is used, so the
            // failure branch never accesses it.
            val contentAccessManager by host.contentAccessManagerLazy
            val success = p1 as Boolean?
            val throwable = p2 as Throwable?
            if (success != null) {
                // The analytics event goes out first. The access manager then clears the OTP
                // requirement and the age-restriction skip timeout before the view model is told
                // that logout finished.
                AuthSuccessLogoutEvent().send()
                contentAccessManager.setRequiredOtpVerify(false)
                contentAccessManager.resetSkipAgeRestrictedTimeOut()
                host.onLogoutCompleted()
                // Downloads are cancelled last, after onLogoutCompleted has run.
                host.downloadFeatureLazy.value.cancelAllDownloads()
            } else {
                host.logoutResult.postValue(Fail(throwable))
            }
            Unit
        }
        // Writes into the caller's BooleanRef. The value is true only when a profile is given and
        // its isChild is true; a null profile or a null isChild both give false.
        4 -> {
            (target as Ref.BooleanRef).element = (p1 as Profile?)?.isChild == true
            Unit
        }
        // Acts as a header callback, with p1 as the property name and p2 as its value.
        // addRequestProperty appends rather than replaces, so a repeated name keeps its earlier
        // values.
        5 -> {
            (target as HttpURLConnection).addRequestProperty(p1 as String, p2 as String)
            Unit
        }
        // Converts both platform RectF values to Compose Rects and returns the strategy's Boolean
        // verdict, taking p1 as the first rectangle and p2 as the second.
        6 -> {
            val textInclusionStrategy = target as TextInclusionStrategy
            textInclusionStrategy.isIncluded((p1 as RectF).toComposeRect(), (p2 as RectF).toComposeRect())
        }
        // Handles the code-activation result. p1 is ignored and only p2 decides the outcome. The
        // button is re-enabled first in either case.
        7 -> {
            val viewModel = target as AuthByCodeViewModel
            val error = p2 as Throwable?
            viewModel.buttonState.value = PremierButtonState.Enabled
            if (error != null) {
                ProfileActivateTvNotValidCodeEvent().send()
                // A fresh TextFieldState carrying the error replaces the old one, so observers of
                // codeState receive a new value.
                viewModel.codeState.value = TextFieldState().also { it.error = error }
            } else {
                ProfileActivateTvSuccessEvent().send()
                // On success the emitter is launched in viewModelScope, so its lifetime is tied to
                // the view model.
                viewModel.viewModelScope.launch(
                    block = AuthByCodeToBackEmitter(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }
        // Returns p2, the selectable id, when the registrar reports a selection for it, and null
        // otherwise; p1 is unused.
        8 -> {
            val selectionRegistrar = target as SelectionRegistrar
            selectionRegistrar.hasSelection(p2 as Long).let { if (it) p2 else null }
        }
        // Handles the cancel result. A non-null response maps to Success(Unit), and anything else
        // maps to Fail with p2, so if both are null the state becomes Fail(null).
        9 -> {
            val cancelViewModel = target as CancelSubscriptionViewModel
            val response = p1 as CancelSubscriptionResponse?
            val error = p2 as Throwable?
            val flow = cancelViewModel.state
            if (response != null) {
                // copy keeps every other field of the current state and swaps only cancelState.
                flow.value = flow.value.copy(cancelState = Success(Unit))
            } else {
                flow.value = flow.value.copy(cancelState = Fail(error))
            }
            Unit
        }
        // Uses the same mapping as case 9, but delivers the outcome as a CancelSubscription action
        // to the controller's dispatcher instead of writing a state flow.
        10 -> {
            val cancelFluxController = target as CancelYoocassaFluxController
            val response = p1 as CancelSubscriptionResponse?
            val error = p2 as Throwable?
            cancelFluxController.dispatcher.handle(
                CancelYoocassaStore.Actions.CancelSubscription(
                    if (response != null) Success(Unit) else Fail(error)
                )
            )
            Unit
        }
        // Forwards the captcha info and the error to the view model's static handler and returns
        // whatever that handler returns.
        11 -> {
            val viewModel = target as CaptchaViewModel
            CaptchaViewModel.b(viewModel, p1 as CaptchaInfo?, p2 as Throwable?)
        }
        // p1 must be the ScrollScope of the scroll in progress, and p2 is the page index to
        // target.
        12 -> {
            val pagerState = target as CarouselPagerState
            pagerState.updateTargetPage(p1 as ScrollScope, p2 as Int)
            Unit
        }
        13 -> {
            // Handles a fragment result. p1 is unused and p2 is the result Bundle; a bundle with
            // no CatalogFiltersState under filters_init_state leaves the filters untouched.
            val fragment = target as CatalogFilterListFragmentCompose
            val receivedState = (p2 as Bundle).getParcelable<CatalogFiltersState>("filters_init_state")
            if (receivedState != null) {
                fragment.viewModel.filtersController.updateState(receivedState)
            }
            Unit
        }
        // Toggles option p2 within filter p1 through the template's controller.
        14 -> {
            val template = target as CatalogFiltersTemplate
            template.controller.toggleFilterOption(p1 as Filter, p2 as Option)
            Unit
        }
        15 -> {
            // Forwards a category tap, with its filter and chosen option, to the home page
            // controller.
            val homePage = target as CatalogHomePage
            homePage.controller.onCategoryClicked(p1 as Filter, p2 as Option)
            Unit
        }
        // Works like case 13, except that a copy of the received query is first stored as the
        // initial query, and only then is the whole state applied.
        16 -> {
            val fragment = target as CatalogResultsFragmentCompose
            val receivedState = (p2 as Bundle).getParcelable<CatalogFiltersState>("filters_init_state")
            if (receivedState != null) {
                fragment.viewModel.filtersController.setInitialQuery(receivedState.query.copy())
                fragment.viewModel.filtersController.updateState(receivedState)
            }
            Unit
        }
        // Handles the channel load result. A non-null channel is converted using the controller's
        // valvoroType, stored as current data, then dispatched as Success; otherwise Fail carries
        // p2, which may be null.
        17 -> {
            val controller = target as ChannelCardPlayerController
            val channel = p1 as ChannelV2?
            val error = p2 as Throwable?
            if (channel != null) {
                val item = ItemChannelInfo.Companion.create(channel, controller.valvoroType)
                controller.setCurrentData(item)
                controller.dispatcher.handle(ChannelCardPlayerStore.InitChannel(Success(item)))
            } else {
                controller.dispatcher.handle(ChannelCardPlayerStore.InitChannel(Fail(error)))
            }
            Unit
        }
        // Builds a channel row from the target channel, with the logo box on the left and the
        // title, time-left text and progress bar stacked in a column beside it.
        18 -> {
            val channel = target as ChannelV2
            val composer = p1 as Composer
            val changed = p2 as Int
            runComposable(composer, changed) {
                Row(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 10.dp,
                            end = 12.dp,
                            bottom = 10.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .size(size = dimensionResource(id = R.dimen.tv_detail_channel_image_size))
                            .clip(shape = RoundedCornerShape(dimensionResource(id = R.dimen.tv_detail_channel_image_corner_size))),
                        contentAlignment = Alignment.TopStart
                    ) {
                        AtomImage(
                            Modifier.fillMaxSize(),
                            channel.logo,
                            ContentScale.Crop
                        )
                        // needSubscription is nullable, so only an explicit true shows the ₽
                        // badge; both null and false hide it.
                        if (channel.needSubscription == true) {
                            // The badge sits bottom-start over the logo. The padding before
                            // background insets the chip 4dp from the logo's edge, and the padding
                            // after it spaces the text inside the translucent chip.
                            AtomText(
                                text = "₽",
                                style = R.style.TextAppearance_Kit_LargeRegular,
                                modifier = Modifier
                                    .padding(all = 4.dp)
                                    .align(Alignment.BottomStart)
                                    .background(
                                        color = PremierTheme.colors.colorBgSecondary.copy(alpha = 0.6f),
                                        shape = RoundedCornerShape(size = 3.dp)
                                    )
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                                    .testTag("tvChannelsTabSubsLabel"),
                                color = Color.White,
                                maxLines = 1,
                                overflow = TextOverflow.Clip
                            )
                        }
                    }
                    // The spacer has no size of its own, so 4dp of horizontal padding on each side
                    // makes an 8dp gap.
                    Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                    val context = LocalContext.current
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is the current program's season-series title when there is
                        // one, then the channel name, then an empty string.
                        val title = channel.currentNewProgram()?.titleSeasonSeriesPart() ?: channel.name.orEmpty()
                        AtomTextH5(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // When programTimeLeft is null the text is empty, so the caption row is
                        // still composed but shows nothing.
                        val timeLeftText = channel.programTimeLeft?.timeString(context).orEmpty()
                        AtomText(
                            modifier = Modifier.padding(top = 12.dp),
                            text = timeLeftText,
                            style = R.style.TextAppearance_Kit_Caption,
                            color = Color.White,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        val progress = channel.programProgress
                        // The bar is drawn only when progress is strictly above zero; a null or
                        // zero progress hides it.
                        if (progress != null && progress > 0.0f) {
                            LinearProgressIndicator(
                                progress = progress.toFloat(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp)
                                    .clip(shape = RoundedCornerShape(dimensionResource(id = R.dimen.tv_detail_program_progress_corner_size))),
                                color = PremierTheme.colors.colorControlPrimary,
                                backgroundColor = PremierTheme.colors.colorText
                            )
                        }
                    }
                }
            }
        }
        // Handles the channel list result. The list (p1) and the error (p2) are handed to a
        // coroutine on the controller's scope, running on Dispatchers.Default.
        19 -> {
            val channelsController = target as ChannelsController
            channelsController.scope.launch(
                Dispatchers.Default,
                block = ChannelsResultLambda(
                    p1 as List<*>?,
                    p2 as Throwable?,
                    channelsController,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        // Handles a tap on the clock dial. Only p2, the tap Offset, is used, and the handling runs
        // in a coroutine on the node's own scope.
        20 -> {
            val clockDialNode: ClockDialNode = target as ClockDialNode
            clockDialNode.coroutineScope.launch(
                block = DialTapLambda(clockDialNode, p2 as Offset, null, 0) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        21 -> {
            // Shows the not-found page, wiring its action to the fragment's feedback view model
            // through a bound reference to send.
            val fragmentColl = target as CollectionsAllFragment
            runComposable(p1 as Composer, p2 as Int) {
                val feedbackViewModelColl = fragmentColl.feedbackViewModel
                BasePageNotFoundPage(feedbackViewModelColl::send)
            }
        }
        // The launch is UNDISPATCHED, so the coroutine runs on the calling thread up to its first
        // suspension. The lambda takes the menu items (p2) before the selection state (p1).
        22 -> {
            val coroutineScope = target as CoroutineScope
            coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = DispatchSuspendLambda(
                    p2 as TextContextMenuItems,
                    p1 as TextFieldSelectionState,
                    null,
                    20
                ) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        // Handles the pin settings result. Only a non-null response updates the credential holder;
        // p2 is ignored, so a failure changes nothing.
        23 -> {
            val contentAccessManager = target as ContentAccessManager
            (p1 as UserSettingsResponse?)?.let {
                contentAccessManager.credentialHolder.updateUserPinSettings(it)
            }
            Unit
        }
        // A null response leaves notificationState as it was. Otherwise subscribed is true only if
        // the first result entry says true, and an empty result list gives false.
        24 -> {
            val contentNotificationViewModel = target as ContentNotificationViewModel
            (p1 as NotificationGetResponse?)?.let {
                contentNotificationViewModel.notificationState.value = Success(
                    ContentNotificationViewModel.SuccessData(
                        it.result.firstOrNull()?.subscribed == true
                    )
                )
            }
            Unit
        }
        // Returns the target itself, cast to FiniteAnimationSpec, and ignores both arguments.
        25 -> {
            (target as FiniteAnimationSpec<*>)
        }
        // An IllegalArgumentException from setSelection is caught and discarded, so this branch
        // returns Unit even when setSelection rejects its arguments.
        26 -> {
            val dateRangePickerState = target as DateRangePickerState
            try {
                dateRangePickerState.setSelection(
                    p1 as Long?,
                    p2 as Long?
                )
            } catch (e: IllegalArgumentException) {}
            Unit
        }
        // Returns the menu item's label; both arguments are unused.
        27 -> {
            (target as TextContextMenuItem).label
        }
        // The two checks are independent: a non-null list marks the showcases as loaded, a
        // non-null error is logged, and if both are null nothing happens.
        28 -> {
            val downloadShowcasesViewModel = target as DownloadShowcasesViewModel
            val list = p1 as List<*>?
            val error = p2 as Throwable?
            if (list != null) {
                downloadShowcasesViewModel.isShowcasesLoaded = true
            }
            if (error != null) {
                logger.e(error, LogMessageLambda(13))
            }
            Unit
        }
        else -> {
            // Starts a drag from the source node. p1 is the transfer scope and p2 the start
            // Offset; when node.v returns null, no transfer is started.
            val node = target as DragAndDropSourceNode
            val scope = p1 as DragAndDropStartTransferScope
            val transferData = node.v.invoke(p2 as Offset)
            if (transferData != null) {
                scope.startDragAndDropTransfer(transferData, node.w.toSize(), node.t)
            }
            Unit
        }
    }
}
