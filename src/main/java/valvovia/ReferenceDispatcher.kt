/*
 * Adapts many different one-argument method calls to a single Kotlin function-reference type and
 * picks the target by an integer kind. Each instance stores a receiver and a kind. invoke casts
 * the receiver and argument to the types that kind expects, calls the matching method, and returns
 * its result or Unit. The reflective metadata (owner class, name, JVM signature) comes either from
 * the caller through the full constructor or from a fixed table in the short constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.draw.CacheDrawScope
import com.segment.analytics.kotlin.core.platform.Plugin
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import java.util.function.Consumer
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import one.premier.base.player.quality.VideoQuality
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.regulation.check.impl.data.RegulationCheckStatusConverter
import one.premier.feature.regulation.check.impl.data.network.entity.RegulationCheckResponseDto
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.player.data.Restrictions
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.SearchFragmentCompose
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel

class ReferenceDispatcher : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Chooses the branch in invoke and, in the short constructor, the reference metadata; it is
     * exposed as a plain JVM field and is never reassigned after construction.
     */
    @JvmField
    val kind: Int

    /**
     * Arity, receiver, owner, name, signature and flags are passed through unchanged, and nothing
     * checks that kind agrees with that metadata.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Fixes arity at 1 and flags at 0, and derives owner, name and signature from kind through
     * three parallel tables that have to stay in step with each other and with invoke.
     */
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            // Any kind other than 18, 19, 20, 25, 26 and 29 gets ProfileDownloadsScreenCallbacks
            // metadata, which matches the call kind 10 makes; kinds 18 and 19 share identical
            // metadata, just as they make identical calls.
            18 -> ManagedActivityResultLauncher::class.java
            19 -> ManagedActivityResultLauncher::class.java
            20 -> SubscriptionsViewModel::class.java
            25 -> RenritecPlayerFragment::class.java
            26 -> RenritecPlayerFragment::class.java
            29 -> SearchFragmentCompose::class.java
            else -> ProfileDownloadsScreenCallbacks::class.java
        },
        when (kind) {
            18 -> "launch"
            19 -> "launch"
            20 -> "handleNewProductOfferAction"
            25 -> "onRestrictionsHidden"
            26 -> "onQualityWarningClicked"
            29 -> "startActivity"
            else -> "onShowcasesItemClicked"
        },
        when (kind) {
            // The launch descriptor names Object rather than Intent because launch takes a generic
            // input, which erases to Object on the JVM.
            18 -> "launch(Ljava/lang/Object;)V"
            19 -> "launch(Ljava/lang/Object;)V"
            20 -> "handleNewProductOfferAction(Lone/premier/features/specialoffer/presentation/items/NewProductOfferAction;)V"
            25 -> "onRestrictionsHidden(Lone/premier/features/player/data/Restrictions;)V"
            26 -> "onQualityWarningClicked(Lone/premier/base/player/quality/VideoQuality;)V"
            29 -> "startActivity(Landroid/content/Intent;)V"
            else -> "onShowcasesItemClicked(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * A receiver or argument of the wrong type for the current kind fails at its cast, and a null
     * argument gets through only where the cast is to a nullable type, as in kinds 17 and 26.
     */
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 read HTTP headers: 0 and 2 return every value for the name, 1 returns
            // only the first, and each yields null when the name is absent.
            0 -> (receiver as HeadersBuilder).getAll(obj as String)
            1 -> (receiver as Headers).get(obj as String)
            2 -> (receiver as Headers).getAll(obj as String)
            // Calls with no useful result are followed by an explicit Unit, so every branch yields
            // a value of the declared Any? type.
            3 -> {
                (receiver as Consumer<Plugin>).accept(obj as Plugin)
                Unit
            }
            // Kinds 4 to 7 and 14 return the target's own result unchanged.
            4 -> (receiver as KotlinTypePreparator).prepareType(obj as KotlinTypeMarker)
            5 -> (receiver as LazyJavaClassMemberScope).searchMethodsByNameWithoutBuiltinMagic(obj as Name)
            6 -> (receiver as LazyJavaClassMemberScope).searchMethodsInSupertypesWithoutBuiltinMagic(obj as Name)
            7 -> (receiver as CacheDrawScopeDragShadowCallback).cachePicture(obj as CacheDrawScope)
            8 -> {
                (receiver as ShowcasesClickListener).onClick(obj as ShowcaseItem)
                Unit
            }
            9 -> {
                (receiver as PaymentUIEventsListener).onAgreementLinkClick(obj as String)
                Unit
            }
            10 -> {
                (receiver as ProfileDownloadsScreenCallbacks).onShowcasesItemClicked(obj as ShowcaseItem)
                Unit
            }
            11 -> {
                (receiver as ShowcasesClickListener).onClick(obj as ShowcaseItem)
                Unit
            }
            12 -> {
                (receiver as PromocodeActivationFragment).handleProfileRestriction(obj as Boolean)
                Unit
            }
            // The argument may be any Number and is narrowed to Float, so a Double 2.5 reaches
            // onPull as 2.5f, and the Float that onPull returns becomes the result.
            13 -> (receiver as PullRefreshState).onPull((obj as Number).toFloat())
            14 -> (receiver as RegulationCheckStatusConverter).convert(obj as RegulationCheckResponseDto)
            15 -> {
                // Observe the block's reads; if the flag got set while it ran, tear the observation down.
                val onScrectionReadsDone = obj as () -> Unit
                val fullyDrawnObserver = receiver as FullyDrawnObserver
                // The flag starts false, is handed along with the block to the action run under
                // observation, and is read only after observeReads has returned.
                val booleanRef = Ref.BooleanRef()
                val snapshotStateObserver = fullyDrawnObserver.observer
                snapshotStateObserver.observeReads(
                    onScrectionReadsDone,
                    fullyDrawnObserver.observeFunction,
                    DeferredAction0(27, booleanRef, onScrectionReadsDone),
                )
                if (booleanRef.element) {
                    // The teardown runs in this order: drop the observations held for the callback
                    // scope, remove the reporter only if fully drawn has not been reported yet,
                    // then clear every remaining observation and stop the observer.
                    snapshotStateObserver.clear(fullyDrawnObserver.callback)
                    val fullyDrawnReporter = fullyDrawnObserver.reporter
                    if (!fullyDrawnReporter.isFullyDrawnReported) {
                        fullyDrawnReporter.removeReporter()
                    }
                    snapshotStateObserver.clear()
                    snapshotStateObserver.stop()
                }
                Unit
            }
            16 -> {
                (receiver as SubscriptionsViewModel).onLinkClick(obj as String)
                Unit
            }
            17 -> {
                (receiver as SubscriptionsViewModel).handleErrorAction(obj as ErrorAction?)
                Unit
            }
            18 -> {
                (receiver as ManagedActivityResultLauncher<Intent, *>).launch(obj as Intent)
                Unit
            }
            19 -> {
                (receiver as ManagedActivityResultLauncher<Intent, *>).launch(obj as Intent)
                Unit
            }
            20 -> {
                (receiver as SubscriptionsViewModel).handleNewProductOfferAction(obj as NewProductOfferAction)
                Unit
            }
            21 -> {
                (receiver as SubscriptionsViewModel).selectSubscriptionTab(obj as SubscriptionTab)
                Unit
            }
            22 -> {
                (receiver as SubscriptionsViewModel).manageTariff(obj as TariffUi)
                Unit
            }
            23 -> {
                (receiver as SubscriptionsViewModel).buyTariff(obj as TariffUi)
                Unit
            }
            24 -> {
                (receiver as SubscriptionsViewModel).parseSelectPaymentResult(obj as ActivityResult)
                Unit
            }
            25 -> {
                (receiver as RenritecPlayerFragment).onRestrictionsHidden(obj as Restrictions)
                Unit
            }
            26 -> {
                (receiver as RenritecPlayerFragment).onQualityWarningClicked(obj as VideoQuality?)
                Unit
            }
            27 -> {
                (receiver as LivePlayerUiEventsListener).onSensorOrientationChanged(obj as Boolean)
                Unit
            }
            28 -> {
                (receiver as LivePlayerUiEventsListener).onConfigurationOrientationChanged(obj as Boolean)
                Unit
            }
            else -> {
                (receiver as SearchFragmentCompose).startActivity(obj as Intent)
                Unit
            }
        }
    }
}
