/*
 * Holds three arguments and a changed value captured from a screen call, and replays that call
 * when Compose invokes it with a Composer and an Integer. The int kind chooses among eleven
 * branches: 0 to 9 each name a target, and every other value goes to the phone call content. Each
 * branch casts the three slots to its target's parameter types and forwards them with changed, the
 * composer and the runtime int. A non-null slot of the wrong type throws ClassCastException only
 * when invoke runs, so the constructor used and the kind chosen must agree.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdUiState;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetKt;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationScreenKt;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationUiState;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListComposables;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListContent;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindScreenDefaults;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpUiState;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreenKt;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointUiState;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallUiState;

// Recomposition callback shared by several screens; kind selects the one to restart.
public final class ScreenDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int kind;
    /**
     * The slots are typed Object so every branch can share them; their meaning depends on kind,
     * and each branch reads all three.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Change bits from the original call, forwarded unchanged next to the int the runtime passes
     * to invoke.
     */
    public final int changed;

    /**
     * Takes changed and kind first, then the three slots in order; this is the generic form for
     * branches whose arguments need no static typing.
     */
    public ScreenDispatcher(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        this.changed = changed;
    }

    /**
     * The Function0 given as the second parameter lands in the third slot, and the one given third
     * lands in the second slot, the layout branches 7 and 8 cast.
     */
    public ScreenDispatcher(Object first, Function0 third, Function0 second, int changed, int kind) {
        this.kind = kind;
        firstArg = first;
        thirdArg = third;
        secondArg = second;
        this.changed = changed;
    }

    /**
     * Stores the channel in the first slot and the parameter called second in the second slot, the
     * layout branches 0, 1 and 9 read: a ReceiveChannel first and a config or state second.
     */
    public ScreenDispatcher(Object second, ReceiveChannel channel, Function0 third, int changed, int kind) {
        this.kind = kind;
        secondArg = second;
        firstArg = channel;
        thirdArg = third;
        this.changed = changed;
    }

    /**
     * Fixes kind to 6, the snackbar host branch, whose slots hold a SnackbarHostState, a
     * NoticeService and a Function0.
     */
    public ScreenDispatcher(Function0 thirdArg, SnackbarHostState firstArg, NoticeService secondArg, int changed) {
        kind = 6;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * Unboxing flagsObject throws NullPointerException if it is null; each branch returns its
     * target's result.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (kind) {
            // QR auth success screen: the channel, the config and a Function0, forwarded in slot
            // order.
            case 0:
                {
                    ReceiveChannel firstArg = (ReceiveChannel) this.firstArg;
                    QrAuthConfig secondArg = (QrAuthConfig) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return QrAuthSuccessScreenKt.recomposeScreen(firstArg, secondArg, thirdArg, changed, composer, intValue);
                }
            // Forwards the second slot first, so VkIdScreenKt gets the state before the channel
            // even though the channel sits in the first slot.
            case 1:
                {
                    VkIdUiState secondArg = (VkIdUiState) this.secondArg;
                    ReceiveChannel firstArg = (ReceiveChannel) this.firstArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return VkIdScreenKt.recomposeScreen(secondArg, firstArg, thirdArg, changed, composer, intValue);
                }
            // Bottom sheet with its data, a Material 3 SheetState and a Function0, in slot order.
            case 2:
                {
                    WaitConfirmationBottomSheetData firstArg = (WaitConfirmationBottomSheetData) this.firstArg;
                    SheetState secondArg = (SheetState) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return WaitConfirmationBottomSheetKt.recomposeBottomSheet(firstArg, secondArg, thirdArg, changed, composer, intValue);
                }
            // Same slot types as branch 2, except that the first slot holds the Content variant of
            // the wait confirmation state.
            case 3:
                {
                    WaitConfirmationUiState.Content firstArg = (WaitConfirmationUiState.Content) this.firstArg;
                    SheetState secondArg = (SheetState) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return WaitConfirmationScreenKt.recomposeContent(firstArg, secondArg, thirdArg, changed, composer, intValue);
                }
            // Both callback slots are cast to Function1 here, so the second and third slots must
            // hold one-argument functions.
            case 4:
                {
                    BankListContent firstArg = (BankListContent) this.firstArg;
                    Function1 secondArg = (Function1) this.secondArg;
                    Function1 thirdArg = (Function1) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return BankListComposables.recomposeContent(firstArg, secondArg, thirdArg, changed, composer, intValue);
                }
            // No callback at all: the third slot holds the RuntimeViewModel, and the
            // ErrorFormatter comes second.
            case 5:
                {
                    BankListState firstArg = (BankListState) this.firstArg;
                    ErrorFormatter secondArg = (ErrorFormatter) this.secondArg;
                    RuntimeViewModel thirdArg = (RuntimeViewModel) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return BankListComposables.recomposeScreen(firstArg, secondArg, thirdArg, changed, composer, intValue);
                }
            // The only branch that passes the third slot first; kind 6 is set by the four-argument
            // constructor.
            case 6:
                {
                    Function0 thirdArg = (Function0) this.thirdArg;
                    SnackbarHostState firstArg = (SnackbarHostState) this.firstArg;
                    NoticeService secondArg = (NoticeService) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return UnbindScreenDefaults.recomposeSnackbarHost(thirdArg, firstArg, secondArg, changed, composer, intValue);
                }
            // Passes the slots as first, third, second, the order in which the constructor taking
            // two Function0 values receives them.
            case 7:
                {
                    ConfirmationHelpUiState firstArg = (ConfirmationHelpUiState) this.firstArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return ConfirmationHelpScreenKt.recomposeScreen(firstArg, thirdArg, secondArg, changed, composer, intValue);
                }
            // Takes the whole EmailConfirmUiState, whereas the email branch of
            // ComposableDispatcher takes only its Content variant.
            case 8:
                {
                    EmailConfirmUiState firstArg = (EmailConfirmUiState) this.firstArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return EmailConfirmScreenKt.recomposeScreen(firstArg, thirdArg, secondArg, changed, composer, intValue);
                }
            // Like branch 1, the state from the second slot is passed before the channel from the
            // first.
            case 9:
                {
                    EntryPointUiState secondArg = (EntryPointUiState) this.secondArg;
                    ReceiveChannel firstArg = (ReceiveChannel) this.firstArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return EntryPointScreenKt.recomposeScreen(secondArg, firstArg, thirdArg, changed, composer, intValue);
                }
            // Reached by kind 10 and every value outside 0 to 9, including negatives; the slots
            // must then hold phone call content, a Function1 and a Function0.
            default:
                {
                    PhoneCallUiState.Content firstArg = (PhoneCallUiState.Content) this.firstArg;
                    Function1 secondArg = (Function1) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return PhoneCallScreenKt.recomposeContent(firstArg, secondArg, thirdArg, changed, composer, intValue);
                }
        }
    }
}
