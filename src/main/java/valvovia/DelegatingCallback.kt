/*
 * Adapts many two-argument receiver methods to one Function2: each instance holds a receiver and
 * an integer kind, and invoke casts the receiver and both arguments to the types that kind expects
 * before making the call. Three constructors fill the FunctionReferenceImpl metadata: one fully
 * explicit, one that derives owner, name and signature from kind, and one fixed to
 * AppNavigatorImpl with kind 0. The metadata only describes the reference; which method runs
 * depends on kind alone.
 */
package valvovia

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.player.statanalytics.handheld.storewriters.RangeStoreWriter
import one.premier.features.player.statanalytics.handheld.storewriters.interval.HeartbeatRangeWriter
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import one.premier.handheld.presentationlayer.dialogs.SelectFromListDialog
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import ru.renritec.player.merging.plugins.MergingPlayerPluginsManager

// Bound two-argument method reference; `kind` selects which receiver method is invoked.
internal class DelegatingCallback : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor and never changed; invoke reads only this value to choose the
     * target method, whatever name and signature were passed to super.
     */
    private val kind: Int

    /**
     * Explicit form: the caller supplies arity and all metadata, and kind is stored as given, so
     * the metadata and the dispatched method are not checked against each other.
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
     * Always arity 2 and flags 0. Kind 5 is described as
     * MergingPlayerPluginsManager.handleTransactionResult and kind 8 as
     * SelectFromListDialog.onShowAuth; any other kind, for example 12, gets the
     * IListener.onCardItemClick description, whatever branch invoke takes for it.
     */
    constructor(receiver: Any?, kind: Int) : super(
        2,
        receiver,
        when (kind) {
            5 -> MergingPlayerPluginsManager::class.java
            8 -> SelectFromListDialog::class.java
            else -> IListener::class.java
        },
        when (kind) {
            5 -> "handleTransactionResult"
            8 -> "onShowAuth"
            else -> "onCardItemClick"
        },
        when (kind) {
            5 -> "handleTransactionResult(Ljava/lang/String;Ljava/util/List;)V"
            8 -> "onShowAuth(Ljava/lang/String;Lgpm/tnt_premier/handheld/businesslayer/objects/SsoFlowName;)V"
            else -> "onCardItemClick(Lgpm/tnt_premier/objects/feed/ResultsItemCardgroup;I)V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * Shorthand for the navigator's result handler; kind 0 is the branch in invoke that calls
     * handleWatchAllInfoResult.
     */
    constructor(navigator: AppNavigatorImpl) : super(
        2,
        navigator,
        AppNavigatorImpl::class.java,
        "handleWatchAllInfoResult",
        "handleWatchAllInfoResult(Lgpm/tnt_premier/objects/feed/CardgroupInfo;Ljava/lang/Throwable;)V",
        0,
    ) {
        this.kind = 0
    }

    /**
     * Arguments arrive untyped and each branch casts them, so a wrong receiver or argument type
     * fails with an exception only when the callback is invoked. Numeric arguments are cast to
     * Number and converted, so any boxed numeric type is accepted; a Long 4294967297 passed where
     * an Int is expected becomes 1 through toInt.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // The result is whatever the called method returns. Any kind outside 0..28, including
        // negative values, reaches the final branch and calls
        // SmsAuthViewModel.handleCaptchaResponse.
        return when (kind) {
            // Both arguments may be null here; they are passed on without checks.
            0 -> {
                (receiver as AppNavigatorImpl).handleWatchAllInfoResult(arg0 as CardgroupInfo?, arg1 as Throwable?)
            }
            1 -> {
                (receiver as IListener).onCardItemClick(arg0 as ResultsItemCardgroup, (arg1 as Number).toInt())
            }
            // Kinds 2, 7, 9 and 10 run identical code, calling handleCaptchaResponse on
            // IRequestOtpController with nullable arguments.
            2 -> {
                (receiver as IRequestOtpController).handleCaptchaResponse(arg0 as String?, arg1 as OtpInfo?)
            }
            // Kinds 3 and 6 both convert the two positions to Long; 3 calls HeartbeatRangeWriter
            // and 6 calls RangeStoreWriter.
            3 -> {
                (receiver as HeartbeatRangeWriter).handleRewindPositions((arg0 as Number).toLong(), (arg1 as Number).toLong())
            }
            // The receiver here is a LazyStaggeredGridState, and both arguments are converted to
            // Int.
            4 -> (receiver as LazyStaggeredGridState).fillNearestIndices((arg0 as Number).toInt(), (arg1 as Number).toInt())
            5 -> {
                (receiver as MergingPlayerPluginsManager).handleTransactionResult(arg0 as String, arg1 as List<*>)
            }
            6 -> {
                (receiver as RangeStoreWriter).handleRewindPositions((arg0 as Number).toLong(), (arg1 as Number).toLong())
            }
            7 -> {
                (receiver as IRequestOtpController).handleCaptchaResponse(arg0 as String?, arg1 as OtpInfo?)
            }
            8 -> {
                (receiver as SelectFromListDialog).onShowAuth(arg0 as String, arg1 as SsoFlowName)
            }
            9 -> {
                (receiver as IRequestOtpController).handleCaptchaResponse(arg0 as String?, arg1 as OtpInfo?)
            }
            10 -> {
                (receiver as IRequestOtpController).handleCaptchaResponse(arg0 as String?, arg1 as OtpInfo?)
            }
            // Kinds 11 to 28 all target RowSectionListener: 12, 14, 16, 18, 20, 22, 25 and 28 call
            // onClick with a ShowcaseItem and an Int, and every other kind in that range calls
            // onSaveScrollState with two Ints.
            11 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            12 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            13 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            14 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            15 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            16 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            17 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            18 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            19 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            20 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            21 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            22 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            23 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            24 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            25 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            26 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            27 -> (receiver as RowSectionListener).onSaveScrollState((arg0 as Number).toInt(), (arg1 as Number).toInt())
            28 -> {
                (receiver as RowSectionListener).onClick(arg0 as ShowcaseItem, (arg1 as Number).toInt())
            }
            else -> {
                (receiver as SmsAuthViewModel).handleCaptchaResponse(arg0 as String?, arg1 as OtpInfo?)
            }
        }
    }
}
