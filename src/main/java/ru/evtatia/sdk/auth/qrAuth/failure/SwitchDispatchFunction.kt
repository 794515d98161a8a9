/*
 * Turns a target object and a case index into a single-argument function, so one class can stand
 * in for many bound callbacks across the auth, payments and two-factor screens. Both values are
 * fixed when the instance is built, so a given instance always calls the same handler with the
 * same receiver. Each call casts target and the argument to the types its case expects, forwards
 * them to that handler and returns its result unchanged.
 */
package ru.evtatia.sdk.auth.qrAuth.failure

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.mapStateToUiState
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoFragment
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccessFragment
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessBusinessLogic
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory
import ru.evtatia.sdk.auth.utils.CountDownTimerManager
import ru.evtatia.sdk.auth.utils.RandomPasswordGenerator
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationBusinessLogic
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayConfirmationHandler
import ru.evtatia.sdk.kassa.payments.contract.ContractViewModelFactory
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthModel
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListKeyboardActions
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthHandler
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardCallbacks
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardHandler
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpBusinessLogic
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointBusinessLogic
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory
import spay.sdk.api.PaymentResult

// Single-argument function that dispatches on index to one of several handlers bound to target.
class SwitchDispatchFunction(val target: Any?, val index: Int) : (Any?) -> Any? {

    /**
     * Index 0..23 picks an explicit case; any other value, including a negative one, falls to the
     * else branch, which uses the two-factor CountDownTimerManager with a LocalDateTime. A target
     * or argument of the wrong type throws a cast exception before any handler runs, and so does a
     * null one, except in case 11.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> QrAuthFailureFragment.handleBackPressed(target as QrAuthFailureFragment, arg as OnBackPressedCallback)
        // Here target is a Failure model rather than a screen, and the result is the UI state
        // mapped from that failure and the incoming contract state.
        1 -> mapStateToUiState(target as Failure, arg as QrAuthFailureContract.State)
        2 -> QrAuthInfoFragment.handleBackPressed(target as QrAuthInfoFragment, arg as OnBackPressedCallback)
        // Every createFromDependencies case passes the runtime dependencies with star-projected
        // type arguments, so the factory's own type parameters are not checked here.
        3 -> QrAuthInfoViewModelFactory.createFromDependencies(
            target as QrAuthInfoViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        4 -> QrAuthSuccessFragment.handleBackPressed(target as QrAuthSuccessFragment, arg as OnBackPressedCallback)
        // The buildOut cases hand an Out.Builder to the business logic; whatever buildOut returns
        // is passed back as this function's result.
        5 -> QrAuthSuccessBusinessLogic.buildOut(target as QrAuthSuccessBusinessLogic, arg as Out.Builder<*, *>)
        6 -> SelectAccountViewModelFactory.createFromDependencies(
            target as SelectAccountViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        // This CountDownTimerManager is the one in the auth utils package and takes an
        // OffsetDateTime; the else branch uses a different class with LocalDateTime.
        7 -> CountDownTimerManager.startCountDown(target as CountDownTimerManager, arg as OffsetDateTime)
        // Argument order is reversed compared with the other cases: the call argument, an Int,
        // comes first and the captured CharArray comes second.
        8 -> RandomPasswordGenerator.pickCharacter(arg as Int, target as CharArray)
        9 -> WaitConfirmationBusinessLogic.buildOut(target as WaitConfirmationBusinessLogic, arg as Out.Builder<*, *>)
        10 -> WaitConfirmationViewModelFactory.createFromDependencies(
            target as WaitConfirmationViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        // The only case that tolerates a null target: the safe call skips hide() entirely, and the
        // argument is ignored.
        11 -> {
            (target as SoftwareKeyboardController?)?.hide()
            // Returns Unit explicitly so the branch yields a value of the same shape as the
            // handler-returning cases.
            Unit
        }
        12 -> SberPayConfirmationHandler.onPaymentResult(target as SberPayConfirmationHandler, arg as PaymentResult)
        13 -> ContractViewModelFactory.createFromDependencies(
            target as ContractViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        // Target here is a FocusManager rather than a handler object, and the argument is the
        // keyboard action scope of the text field.
        14 -> BankListKeyboardActions.onKeyboardAction(target as FocusManager, arg as KeyboardActionScope)
        15 -> PaymentAuthHandler.handleModel(target as PaymentAuthHandler, arg as PaymentAuthModel)
        // Target is cast to UnbindCardHandler while the method is on UnbindCardCallbacks; the
        // argument is the new text value.
        16 -> UnbindCardCallbacks.onValueChanged(target as UnbindCardHandler, arg as String)
        17 -> ConfirmationHelpBusinessLogic.buildOut(target as ConfirmationHelpBusinessLogic, arg as Out.Builder<*, *>)
        18 -> ConfirmationHelpViewModelFactory.createFromDependencies(
            target as ConfirmationHelpViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        19 -> EmailConfirmViewModelFactory.createFromDependencies(
            target as EmailConfirmViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        20 -> EntryPointBusinessLogic.buildOut(target as EntryPointBusinessLogic, arg as Out.Builder<*, *>)
        21 -> EntryPointViewModelFactory.createFromDependencies(
            target as EntryPointViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        22 -> PhoneCallViewModelFactory.createFromDependencies(
            target as PhoneCallViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        23 -> SmsConfirmViewModelFactory.createFromDependencies(
            target as SmsConfirmViewModelFactory,
            arg as RuntimeViewModelDependencies<*, *, *>
        )
        else -> ru.evtatia.sdk.two_fa.utils.CountDownTimerManager.startCountDown(
            target as ru.evtatia.sdk.two_fa.utils.CountDownTimerManager,
            arg as LocalDateTime
        )
    }
}
