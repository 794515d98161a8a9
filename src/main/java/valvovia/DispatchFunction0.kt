/*
 * Wraps thirty fixed zero-argument actions in one callable type. Each instance pairs a target
 * object with an id, and invoke passes the target to the matching private helper, which casts it
 * to the one type that helper expects. The helpers read fragment arguments, build view holders,
 * components and factories, run Runnable and Callable objects, clear scoped instances and read UI
 * state. Helpers that produce no result make invoke return Unit.
 */
package valvovia

import android.app.Service
import android.widget.ViewFlipper
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.material3.internal.PredictiveBackState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.WorkDatabase
import com.misavel.prevention.LogLevel2
import com.misavel.prevention.Sdk
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationSuccessController
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.dialogs.RemoveAccountDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationFragment
import gpm.tnt_premier.handheld.presentationlayer.models.PromocodeActivationViewModel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel
import java.util.concurrent.Callable
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.reflect.KType
import one.premier.composeatomic.mobile.widgets.valueForRangeEnd
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.SelectDownloadTrackDialogFragment
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.SelectDownloadTrackViewModel
import one.premier.features.search.common.presentationlayer.model.SearchViewModelCompose
import one.premier.handheld.presentationlayer.components.PinSuccessComponent
import one.premier.handheld.presentationlayer.fragments.SearchFragmentCompose
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutViewModel
import org.koin.android.scope.createServiceScope
import org.koin.core.instance.ScopedInstanceFactory

/**
 * The id is fixed at construction, so an instance always performs the same action on the same
 * target. If the target's type does not match the helper for that id, invoke throws
 * ClassCastException.
 */
class DispatchFunction0(
    private val target: Any,
    private val id: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 through 28 select the helper with the same number, and every other value,
        // including negatives, falls through to InvokeSplit29; for example, id 35 runs
        // InvokeSplit29.
        return when (id) {
            0 -> InvokeSplit0(target)
            1 -> InvokeSplit1(target)
            2 -> InvokeSplit2(target)
            3 -> InvokeSplit3(target)
            4 -> InvokeSplit4(target)
            5 -> InvokeSplit5(target)
            6 -> InvokeSplit6(target)
            7 -> InvokeSplit7(target)
            8 -> InvokeSplit8(target)
            9 -> InvokeSplit9(target)
            10 -> InvokeSplit10(target)
            11 -> InvokeSplit11(target)
            12 -> InvokeSplit12(target)
            13 -> InvokeSplit13(target)
            14 -> InvokeSplit14(target)
            15 -> InvokeSplit15(target)
            16 -> InvokeSplit16(target)
            17 -> InvokeSplit17(target)
            18 -> InvokeSplit18(target)
            19 -> InvokeSplit19(target)
            20 -> InvokeSplit20(target)
            21 -> InvokeSplit21(target)
            22 -> InvokeSplit22(target)
            23 -> InvokeSplit23(target)
            24 -> InvokeSplit24(target)
            25 -> InvokeSplit25(target)
            26 -> InvokeSplit26(target)
            27 -> InvokeSplit27(target)
            28 -> InvokeSplit28(target)
            else -> InvokeSplit29(target)
        }
    }

    private fun InvokeSplit0(target: Any): Any? {
        val it = target as PromocodeActivationFragment
        val bundle = it.arguments
        // Returns null when the fragment has no arguments; otherwise it returns the
        // DEEPLINK_PARAMS entry read as DeepLinkParams.PromocodeActivation.
        return if (bundle != null) {
            BundleCompat.getSerializable(bundle, "DEEPLINK_PARAMS", DeepLinkParams.PromocodeActivation::class.java)
        } else {
            null
        }
    }

    private fun InvokeSplit1(target: Any): Any? {
        val it = target as PromocodeActivationViewModel
        // Passes the view model's viewModelScope to the controller companion's init and returns
        // whatever init returns.
        return IPromocodeActivationSuccessController.Companion.init(it.viewModelScope)
    }

    private fun InvokeSplit2(target: Any) {
        val it = target as WorkDatabase
        it.workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
    }

    private fun InvokeSplit3(target: Any): Any? {
        val it = target as LogLevel2
        return Sdk.create(it)
    }

    private fun InvokeSplit4(target: Any): Any {
        val it = target as RemoveAccountDialog
        val v = it.requireView()
        // Wraps the dialog's current view in a new Holder on every call.
        val b = it.Holder(v)
        return b
    }

    private fun InvokeSplit5(target: Any): Any? {
        val it = target as RemoveAccountDialog.Holder
        // The lookup searches only inside the holder's containerView.
        return it.containerView.findViewById<ViewFlipper>(R.id.viewFlipper)
    }

    private fun InvokeSplit6(target: Any): Any {
        val it = target as RequestPinCodeDialog.Holder
        val pv = it.binding.dialogPinSuccessPinChange.root
        val b = R.id.pinSuccessChangeButton
        // The component receives the root of the nested success binding, the change-button id and
        // the holder itself; InvokeSplit23 builds the same component from a PinRestoreListener
        // using the new-pin views.
        return PinSuccessComponent(pv, b, it)
    }

    private fun InvokeSplit7(target: Any) {
        val it = target as ContentEnteredHolder
        // entered is set before onContentEnteredComposition runs, so any code reached from that
        // call already sees it as true.
        it.entered = true
        it.content.onContentEnteredComposition()
    }

    private fun InvokeSplit8(target: Any) {
        val it = target as Runnable
        it.run()
    }

    private fun InvokeSplit9(target: Any): Any? {
        val it = target as Callable<*>
        // Any exception thrown by call propagates out of invoke unchanged.
        val obj = it.call()
        return obj
    }

    private fun InvokeSplit10(target: Any) {
        val it = target as AboutViewModel
        it.onClickCopy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun InvokeSplit11(target: Any) {
        val it = target as ScopedInstanceFactory<Any?>
        // When c has entries, each of its values is passed to the bean definition's onClose
        // callback if one is set, and c is then cleared even when there is no callback. An empty c
        // is left untouched.
        val hashSet = it.c
        if (!hashSet.isEmpty()) {
            val closeCallback = it.beanDefinition.callbacks.onClose
            if (closeCallback != null) {
                for (value in hashSet.values) {
                    closeCallback.invoke(value)
                }
            }
            hashSet.clear()
        }
    }

    private fun InvokeSplit12(target: Any): Any {
        val it = target as Scrollable2DNode
        return it.isAttached
    }

    private fun InvokeSplit13(target: Any): Any {
        val it = target as TextFieldState
        return it.text
    }

    private fun InvokeSplit14(target: Any): Any? {
        val it = target as PredictiveBackState
        return it.value
    }

    private fun InvokeSplit15(target: Any): Any {
        val it = target as SearchBarState
        // The value in a is converted to Float. Exactly 0 maps to Collapsed, and any other value,
        // such as 0.3 or 1, maps to Expanded.
        val progress = (it.a.value as Number).toFloat()
        if (progress == 0.0f) {
            return SearchBarValue.Collapsed
        }
        return SearchBarValue.Expanded
    }

    private fun InvokeSplit16(target: Any) {
        val it = target as SearchFragmentCompose
        it.appNavigator.moveBack()
    }

    private fun InvokeSplit17(target: Any) {
        val it = target as SearchViewModelCompose
        // The page view event is sent first, then the subscription is updated, then sections are
        // refreshed with true.
        PageViewEvent("search").send()
        it.searchController.updateUserSubscription()
        it.showcasesController.refreshSectionsDataOnResume(true)
    }

    private fun InvokeSplit18(target: Any) {
        val it = target as SeekableTransitionState<*>
        val anim = it.e
        // f becomes e's totalDurationNanos, or 0 when e is null.
        it.f = anim?.totalDurationNanos ?: 0L
    }

    private fun InvokeSplit19(target: Any): Any {
        val it = target as SelectDownloadTrackDialogFragment
        // The factory captures the arguments read at this point, and each call makes a new
        // factory.
        val args = SelectDownloadTrackDialogFragment.Companion.getRequireArgs(it)
        val factory = SelectDownloadTrackViewModel.Factory(args)
        return factory
    }

    private fun InvokeSplit20(target: Any): Any? {
        val it = target as ArrayList<*>
        // Reads only the first element, which must be a KType. An empty list throws
        // IndexOutOfBoundsException, and the classifier can be null.
        val classifier = (it.get(0) as KType).classifier
        return classifier
    }

    private fun InvokeSplit21(target: Any): Any {
        val it = target as Service
        return it.createServiceScope()
    }

    private fun InvokeSplit22(target: Any): Any {
        val it = target as SettingsActivityCompose
        val supportFragmentManager = it.getSupportFragmentManager()
        // The navigator is tied to this activity and its support fragment manager.
        return AppNavigatorImpl(it, supportFragmentManager)
    }

    private fun InvokeSplit23(target: Any): Any {
        val it = target as PinRestoreListener
        val pv = it.binding.dialogPinSuccessChangeNew.root
        val b = R.id.pinSuccessChangeNewButton
        return PinSuccessComponent(pv, b, it)
    }

    private fun InvokeSplit24(target: Any): Any? {
        val it = target as ShaderBrushSpan
        val size = it.size
        // A shader is created only for a specified, non-empty size. Size.Unspecified, or a size
        // with a zero width or height such as 0 by 100, returns null.
        return if (size != Size.Unspecified && !size.isEmpty()) {
            it.b.createShader(size)
        } else {
            null
        }
    }

    private fun InvokeSplit25(target: Any): Any {
        val it = target as SharedSQLiteStatement
        val query = it.createQuery()
        // createQuery supplies the SQL text, which is passed to a's compileStatement; the compiled
        // statement is returned.
        val statement = it.a.compileStatement(query)
        return statement
    }

    private fun InvokeSplit26(target: Any): Any {
        val it = target as SheetState
        return it.d
    }

    @Suppress("UNCHECKED_CAST")
    private fun InvokeSplit27(target: Any): Any? {
        val it = target as ClosedFloatingPointRange<Float>
        // endInclusive is truncated toward zero before the call, so a range ending at 9.7 passes
        // 9.
        return valueForRangeEnd(it.endInclusive.toLong())
    }

    private fun InvokeSplit28(target: Any) {
        val it = target as SliderState
        // b runs only while the slider is not being dragged, and only when b is non-null.
        if (!it.isDragging) {
            it.b?.invoke()
        }
    }

    private fun InvokeSplit29(target: Any): Any? {
        val it = target as SmsAuthViewModel
        // accountManager.value is cast to AccountManager before appConfig is called; any other
        // type throws ClassCastException.
        return (it.accountManager.value as AccountManager).appConfig()
    }
}
