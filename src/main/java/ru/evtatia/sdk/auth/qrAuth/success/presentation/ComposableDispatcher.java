/*
 * Holds up to four arguments and a changed value captured from one composable call, and replays
 * that call when Compose invokes it with a Composer and an Integer. The int kind, set once in a
 * constructor, picks one of thirteen branches: cases 0 to 11 each call a static function in a
 * screen, dialog, text or actions class, and every other value reaches DefaultStateKt. Each branch
 * casts the stored slots to the types its target takes and forwards them with the stored changed
 * value, the composer and the runtime int. A non-null slot whose type does not fit the chosen
 * branch throws ClassCastException when invoke runs, not when the object is built.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaUiState;
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.presentation.ZaltaFenControllerKt;
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.presentation.ZaltaFenScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.presentation.ZaltaFenUiState;
import ru.evtatia.sdk.auth.ui.compose.ExpireDialogKt;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.kassa.payments.contract.savePayment.SavePaymentComposables;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthActions;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthContentState;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthErrorState;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthProgressState;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState;
import ru.evtatia.sdk.two_fa.utils.DefaultStateKt;

// Recomposition callback shared by several composables; kind selects the one to restart.
public final class ComposableDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always replays
     * the same target.
     */
    public final int kind;
    /**
     * The slots are typed Object so one class can carry arguments for every branch; each branch
     * reads all four slots and casts them to its own types.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Change bits from the original call, passed unchanged to the target beside the int that the
     * runtime hands to invoke.
     */
    public final int changed;

    /**
     * Stores each argument in the slot of the same name; the caller picks kind and must supply
     * values whose types match that kind's branch.
     */
    public ComposableDispatcher(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        fourthArg = fourth;
        this.changed = changed;
    }

    /**
     * Like the first constructor, but with a lambda in the fourth position typed Function0 and
     * stored in the third slot, while the third parameter fills the fourth slot.
     */
    public ComposableDispatcher(Object first, Object second, Object fourth, Function0 third, int changed, int kind) {
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        fourthArg = fourth;
        thirdArg = third;
        this.changed = changed;
    }

    /**
     * Takes the slots in the order first, fourth, third, second, with fourth typed Function1 and
     * second and third typed Function0, which is the shape branches 7 to 10 read.
     */
    public ComposableDispatcher(Object first, Function1 fourth, Function0 third, Function0 second, int changed, int kind) {
        this.kind = kind;
        firstArg = first;
        fourthArg = fourth;
        thirdArg = third;
        secondArg = second;
        this.changed = changed;
    }

    /**
     * Fixes kind to 3, the branch whose slots are a String and three Function0 values, so callers
     * of this constructor cannot select another target.
     */
    public ComposableDispatcher(String firstArg, Function0 thirdArg, Function0 secondArg, Function0 fourthArg, int changed) {
        kind = 3;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
    }

    /**
     * Unboxing flagsObject throws NullPointerException if it is null; each branch returns whatever
     * its target returns.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (kind) {
            // Replays the QR auth success controller with its view model, config, a Function0 and
            // a Function1, forwarded in slot order.
            case 0:
                {
                    RuntimeViewModel firstArg = (RuntimeViewModel) this.firstArg;
                    QrAuthConfig secondArg = (QrAuthConfig) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return QrAuthSuccessControllerKt.recomposeController(firstArg, secondArg, thirdArg, fourthArg, changed, composer, intValue);
                }
            // Esia screen, given its UI state, a ReceiveChannel and two Function0 values in slot
            // order.
            case 1:
                {
                    EsiaUiState firstArg = (EsiaUiState) this.firstArg;
                    ReceiveChannel secondArg = (ReceiveChannel) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 fourthArg = (Function0) this.fourthArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return EsiaScreenKt.Screen(firstArg, secondArg, thirdArg, fourthArg, changed, composer, intValue);
                }
            // The fourth slot is passed before the third, so the target's third parameter gets the
            // Function1 and its fourth the Function0; swapping the slots when building this kind
            // would fail the casts.
            case 2:
                {
                    RuntimeViewModel firstArg = (RuntimeViewModel) this.firstArg;
                    String secondArg = (String) this.secondArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return ZaltaFenControllerKt.recomposeController(firstArg, secondArg, fourthArg, thirdArg, changed, composer, intValue);
                }
            // Kind 3 is the value the String constructor sets; the third slot is forwarded ahead
            // of the second.
            case 3:
                {
                    String firstArg = (String) this.firstArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Function0 fourthArg = (Function0) this.fourthArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return ZaltaFenControllerKt.recomposeContent(firstArg, thirdArg, secondArg, fourthArg, changed, composer, intValue);
                }
            // Same slot layout as branch 1, with ZaltaFenUiState in place of the Esia state.
            case 4:
                {
                    ZaltaFenUiState firstArg = (ZaltaFenUiState) this.firstArg;
                    ReceiveChannel secondArg = (ReceiveChannel) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 fourthArg = (Function0) this.fourthArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return ZaltaFenScreenKt.recomposeScreen(firstArg, secondArg, thirdArg, fourthArg, changed, composer, intValue);
                }
            // Expiry dialog: the ResourceMapper and ProcessType go first, followed by two
            // Function0 values.
            case 5:
                {
                    ResourceMapper firstArg = (ResourceMapper) this.firstArg;
                    ProcessType secondArg = (ProcessType) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 fourthArg = (Function0) this.fourthArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return ExpireDialogKt.recomposeDialog(firstArg, secondArg, thirdArg, fourthArg, changed, composer, intValue);
                }
            // All three text slots are cast to CharSequence, so a String or any other CharSequence
            // may be stored there; a null slot passes the cast.
            case 6:
                {
                    Modifier firstArg = (Modifier) this.firstArg;
                    CharSequence secondArg = (CharSequence) this.secondArg;
                    CharSequence thirdArg = (CharSequence) this.thirdArg;
                    CharSequence fourthArg = (CharSequence) this.fourthArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return SavePaymentComposables.recomposeText(firstArg, secondArg, thirdArg, fourthArg, changed, composer, intValue);
                }
            // Branches 7, 8 and 9 call the same recomposeActions name and differ only in the
            // static type of the first argument (content, progress or error state); each forwards
            // the slots in the order first, fourth, third, second.
            case 7:
                {
                    PaymentAuthContentState firstArg = (PaymentAuthContentState) this.firstArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return PaymentAuthActions.recomposeActions(firstArg, fourthArg, thirdArg, secondArg, changed, composer, intValue);
                }
            // Same slot order as branch 7; only the cast to the progress state differs.
            case 8:
                {
                    PaymentAuthProgressState firstArg = (PaymentAuthProgressState) this.firstArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return PaymentAuthActions.recomposeActions(firstArg, fourthArg, thirdArg, secondArg, changed, composer, intValue);
                }
            // Same slot order as branch 7; only the cast to the error state differs.
            case 9:
                {
                    PaymentAuthErrorState firstArg = (PaymentAuthErrorState) this.firstArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return PaymentAuthActions.recomposeActions(firstArg, fourthArg, thirdArg, secondArg, changed, composer, intValue);
                }
            // Takes only the Content variant of the email confirm state, so storing another
            // variant fails this cast.
            case 10:
                {
                    EmailConfirmUiState.Content firstArg = (EmailConfirmUiState.Content) this.firstArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return EmailConfirmScreenKt.recomposeContent(firstArg, fourthArg, thirdArg, secondArg, changed, composer, intValue);
                }
            // The SMS confirm content sits in the second slot here, behind a ScrollState in the
            // first, and the fourth slot is forwarded before the third.
            case 11:
                {
                    ScrollState firstArg = (ScrollState) this.firstArg;
                    SmsConfirmUiState.Content secondArg = (SmsConfirmUiState.Content) this.secondArg;
                    Function1 fourthArg = (Function1) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return SmsConfirmScreenKt.recomposeContent(firstArg, secondArg, fourthArg, thirdArg, changed, composer, intValue);
                }
            // Reached by every kind outside 0 to 11, including negatives, so an unknown kind lands
            // here and then relies on the slots holding three Strings and a Function0; the fourth
            // slot is passed before the third.
            default:
                {
                    String firstArg = (String) this.firstArg;
                    String secondArg = (String) this.secondArg;
                    String fourthArg = (String) this.fourthArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return DefaultStateKt.recomposeDefaultState(firstArg, secondArg, fourthArg, thirdArg, changed, composer, intValue);
                }
        }
    }
}
