/*
 * Each DispatchLambda9 pairs a captured target with a kind number and acts as a one-argument
 * function whose behaviour is chosen by that number. On invoke, the target and the argument are
 * cast to the types that kind expects, and one of thirty branches runs: kinds 0 to 28 each have
 * their own branch, and every other number falls to the last one. Some branches only cause side
 * effects and return Unit, while others return a computed value, so callers must know which kind
 * they built. A target or argument of the wrong type fails with a cast exception before the branch
 * does any work.
 */
package valvovia

import android.graphics.drawable.Drawable

import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.translateRootToDestination
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material.DismissState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.RawQueries

import com.google.android.gms.tasks.CancellationTokenSource

import gpm.premier.component.presentationlayer.Fail
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SuccessRegistrationDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.uma.AppearanceDto
import gpm.tnt_premier.objects.uma.CuePointDto
import gpm.tnt_premier.uikit.presentationlayer.TextViewSuffixWrapper
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.TypeReference
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

import one.premier.feature.support.info.impl.data.SupportInfoRepositoryImpl
import one.premier.feature.support.info.impl.data.network.entity.SupportInfoLatestConfigDto
import one.premier.features.canceltrial.presentation.models.ThanksForStaySubscribedViewModel
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.pages.ext.isNeedShowMocksOrIgnoreError
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.timings.TimingsManager
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController
import one.premier.handheld.presentationlayer.compose.components.TvChannelCardComponent
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.subscriptions.createCancelTrialResultListener
import one.premier.handheld.presentationlayer.dialogs.account.CancelTrialSubscriptionDialogFragment
import one.premier.handheld.presentationlayer.dialogs.account.ThanksForStaySubscribedDialogFragment
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose.ChannelsEvent
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupAction
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui_mobile.molecules.tab.TabProperties
import one.premier.ui_mobile.molecules.tab.TabTokens
import one.premier.video.presentationlayer.videos.UniversalGalleryController
import one.premier.video.presentationlayer.videos.UniversalGalleryEvents

import ru.renritec.adsdk.ui.common.analytics.`TrackMrcEventsKt$TrackMrcArea$lambda$2$lambda$1$$inlined$onDispose$1`

class DispatchLambda9(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The kind is fixed when the object is built, so every call on one instance takes the same
     * branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val c = target as SportGroupController; val e = p1 as Throwable
            c.dispatcher.handle(SportGroupAction.Fail(e))
            Unit
        }
        1 -> {
            val id = target as UUID; val db = p1 as WorkDatabase
            // The safe call makes the result null when no work row exists for this id's string
            // form.
            db.workSpecDao().getWorkStatusPojoForId(id.toString())?.toWorkInfo()
        }
        2 -> {
            val query = target as WorkQuery; val db = p1 as WorkDatabase
            // The WorkQuery is turned into a raw SQL query, and the rows it returns are mapped to
            // work-info objects.
            WorkSpec.WORK_INFO_MAPPER.apply(db.rawWorkInfoDao()
                .getWorkInfoPojos(RawQueries.toRawQuery(query)))
        }
        3 -> {
            val c = target as SubscriptionMobileController; val f = p1 as Throwable
            // Errors that pass this check are stored in the showcases state as a Fail result; all
            // other errors go to the controller's general error handler.
            if (f.isNeedShowMocksOrIgnoreError())
                c.dispatcher.handle(SubscriptionsMobileStore.Action.UpdateShowcases(Fail(f)))
            else c.handleError(f)
            Unit
        }
        4 -> {
            val s = target as SubscriptionsSideEffect; val m = p1 as FragmentManager
            // The listener is created with the side effect's special-offer flag, and the dialog is
            // shown under a fixed tag.
            CancelTrialSubscriptionDialogFragment.show(m,
                listener = createCancelTrialResultListener(1, null,
                    s.checkSpecialOfferForTrialCancellation), tag = "CancelTrialSubscriptionLostTrial")
            Unit
        }
        5 -> {
            val f = target as SuccessRegistrationDialog; val it = p1 as OnBackPressedCallback
            // The flag is set first and the dialog is dismissed afterwards, both in response to a
            // back press.
            f.buttonClicked = true; f.dismiss()
        }
        6 -> {
            val r = target as SupportInfoRepositoryImpl
            val d = p1 as SupportInfoLatestConfigDto
            // When extraParams or its supportInfo is null, null is what gets passed to the
            // converter.
            r.converter.convert(d.extraParams?.supportInfo)
        }
        7 -> {
            val st = target as DismissState; val d = p1 as Density
            // Only horizontal movement is produced: the float offset is rounded, so 12.6 becomes
            // 13, and y stays 0.
            IntOffset(st.offset.value.roundToInt(), 0)
        }
        8 -> {
            val s = target as TabProperties.Size; val m = p1 as Modifier
            m.clip(TabTokens.cornerShape(s))
        }
        9 -> {
            val s = target as CancellationTokenSource; val it = p1 as Throwable
            // Any throwable cancels the token source, whatever its type.
            s.cancel()
        }
        10 -> {
            val s = target as TestScopeImpl; val it = p1 as Throwable
            // Cancellation is expected when a scope shuts down, so it is not reported; all other
            // throwables are.
            if (it !is CancellationException) s.reportException(it)
            Unit
        }
        11 -> {
            val d = target as Drawable; val it = p1 as DrawScope
            val c = it.drawContext.canvas
            // The drawable's bounds follow the draw area, truncated to whole pixels, so a 100.7 by
            // 40.2 area gives bounds of 100 by 40. It then draws onto the platform canvas behind
            // the Compose canvas.
            d.setBounds(0, 0, it.size.width.toInt(), it.size.height.toInt()); d.draw(c.nativeCanvas)
        }
        12 -> {
            val a = target as TextContextMenuBuilderScope; val it = p1 as Function1<*,*>
            (it as Function1<TextContextMenuBuilderScope, Unit>).invoke(a)
            Unit
        }
        13 -> {
            val h = target as TextFieldCoreModifierNode; val d = p1 as LayoutCoordinates
            val f = h.x
            // Layout coordinates for the text must already exist; if they are missing, this throws
            // IllegalStateException.
            val g = h.v.textLayoutNodeCoordinates ?: error("Required value was null.")
            translateRootToDestination(
                f.derivedVisibleContentBounds ?: Rect.Zero, g, d)
        }
        14 -> {
            val s = target as TextFieldScrollerPosition; var x = p1 as Float
            val n = s.offset + x
            // The delta is clamped so the offset stays within 0 to maximum. With offset 10 and
            // maximum 50, a delta of 45 would reach 55, so it becomes 40. A delta of -15 would
            // reach -5, so it becomes -10.
            x = if (n > s.maximum) s.maximum - s.offset else if (n < 0f) -s.offset else x
            s.offset += x
            // The consumed part of the delta is returned, which may be less than what was asked
            // for.
            x
        }
        15 -> {
            val s = target as TextViewSuffixWrapper; val d = p1 as CharSequence
            // The new text and the text view's current layout are stored together.
            s.text = d; s.layout = s.textView.layout
            Unit
        }
        16 -> {
            val s = target as ThanksForStaySubscribedDialogFragment; val d = p1 as ThanksForStaySubscribedAction
            (s.viewModel.value as ThanksForStaySubscribedViewModel).handleAction(d)
            Unit
        }
        17 -> {
            val d = target as RenritecTimebarViewModel; val e = p1 as LayoutCoordinates
            d.onGloballyPositioned(e)
            Unit
        }
        18 -> {
            val s = target as TimingsManager; val it = p1 as Stat
            // Only a count of exactly zero selects the finite factory. A null count, or any other
            // count such as 3, selects the infinite one.
            val c = it.count; if (c == null || c.toInt() != 0) s.infiniteFactory.create(it) else s.finiteFactory.create(it)
        }
        19 -> {
            val s = target as RowScope; val m = p1 as Modifier
            s.run { m.weight(1f) }
        }
        20 -> {
            val s = target as AppearanceDto?; val it = p1 as CuePointDto
            // Only CAPTIONS cue points depend on the appearance settings: a null appearance or a
            // false flag rejects them. Cue points of every other chapter type are accepted.
            if (it.chapterType == "CAPTIONS") s?.showButtonNextSeries == true else true
        }
        21 -> {
            val p = target as Player; val h = p1 as DisposableEffectScope
            // Returns the dispose handle built around the player; the effect scope is not used
            // beyond its type.
            `TrackMrcEventsKt$TrackMrcArea$lambda$2$lambda$1$$inlined$onDispose$1`(p)
        }
        22 -> {
            val s = target as MousePointerScrollNode; val x = p1 as Offset
            // The scroll callback's result is cast to Boolean and becomes the return value.
            s.onDelta.invoke(x) as Boolean
        }
        23 -> {
            val s = target as Transition<*>; val d = p1 as DisposableEffectScope
            // Returns the dispose handle built around this transition.
            `TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1`(s)
        }
        24 -> {
            val s = target as TripleSerializer; val b = p1 as ClassSerialDescriptorBuilder
            // The three elements are added in this order, and their descriptors come from the
            // serializer's own fields.
            b.element("first", s.a.descriptor); b.element("second", s.b.descriptor); b.element("third", s.c.descriptor)
        }
        25 -> {
            val c = target as TvChannelCardComponent; val it = p1 as ErrorAction
            (c.playerController.value as ChannelCardPlayerController).retry()
            Unit
        }
        26 -> {
            val a = target as TvChannelsFragmentCompose; val it = p1 as ChannelsEvent
            // Each channels event maps to one navigation step: opening the channel screen,
            // replacing the view with downloads, going to the main screen, sending support
            // feedback, passing a showcase click on, or popping the back stack.
            when (it) {
                is ChannelsEvent.ChannelClick -> a.startActivity(ChannelActivity.newIntent(a.requireContext(), it.item, a.tab()?.bar?.pages?.id, it.selectedChannelGroupTabId))
                is ChannelsEvent.OpenDownloads -> a.navigator?.replace(ProfileDownloadsFragment.newInstance())
                is ChannelsEvent.OnGoToMainClick -> a.appNavigator.openMainScreen()
                is ChannelsEvent.OnSupportHelpClick -> a.feedbackViewModel.value.send()
                is ChannelsEvent.ShowcasesClick -> (a.contentLazy.value as ShowcasesClickListener).onClick(it.showcase)
                is ChannelsEvent.OnBackClick -> a.parentFragmentManager.popBackStack()
            }
            Unit
        }
        27 -> {
            val r = target as FocusRequester; val m = p1 as Modifier
            m.focusRequester(r)
        }
        28 -> {
            val c = target as TypeReference; val a = p1 as KTypeProjection
            // Nested type references are rendered with primitives converted to their wrappers
            val t = (a.type as? TypeReference)?.a(true) ?: a.type.toString()
            // A null variance stands for a star projection and renders as "*". Otherwise the type
            // is prefixed by its variance, so OUT with type T gives "out T".
            when (a.variance) { null -> "*"; KVariance.INVARIANT -> t; KVariance.IN -> "in $t"; KVariance.OUT -> "out $t" }
        }
        else -> {
            val c = target as UniversalGalleryController; val t = p1 as Channel
            // Any kind number outside 0 to 28 lands here and dispatches an event to show the given
            // channel in the gallery.
            c.dispatcher.handle(UniversalGalleryEvents.OnShowChannel(t))
            Unit
        }
    }
}
