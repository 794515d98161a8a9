/*
 * Packs many different one-argument callbacks into a single Function1 class. The caller chooses
 * the behaviour with caseId and supplies up to three captured values. invoke casts those captures,
 * and its argument p1, to the types that case expects and then forwards them. Case 0 stores a list
 * of session ids and navigates. The remaining cases forward to business-logic handlers or
 * view-model factories of the email, phone-call, SMS and entry-point screens. Nothing checks that
 * caseId matches the captures given, so a mismatch fails with ClassCastException only when invoke
 * runs, and any caseId outside 0 to 14 runs the SMS factory case.
 */
package ru.evtatia.sdk.two_fa

import android.content.Context
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavHostController
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.onEntryPointState
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallBusinessLogic
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Runs one of several lambdas, chosen by [caseId], with up to three captured values.
 */
class CapturedBindingFunction(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Generic casts such as MutableList<Int?> or Out.Builder<...> are checked only against the raw
     * type. An element or type-argument mismatch therefore surfaces later, at the point of use,
     * not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            // Case 0 receives the available session options as p1. It navigates to the next
            // available session, or runs the captured callback when p1 holds no options.
            0 -> {
                // The caller's list is mutated in place, so it grows with each non-empty delivery,
                // and duplicate ids are kept.
                val sessions = firstCapture as MutableList<Int?>
                val navController = secondCapture as NavHostController
                val onEmpty = thirdCapture as Function0<Unit>
                val sessionOptions = p1 as List<Int>
                // With an empty p1, sessions is left untouched and no navigation happens.
                if (sessionOptions.isNotEmpty()) {
                    sessions.addAll(sessionOptions)
                    // The route is navigateTo(next) + "/" + next; for example, if the next session
                    // is 3 and navigateTo(3) gives "X", the route is "X/3".
                    // getNextAvailableSession is called once for each part.
                    // ConfirmationHelpNavigator case 0 supplies the options, which pop this whole
                    // graph inclusively before the new screen is pushed.
                    navController.navigate(
                        navigateTo(getNextAvailableSession(sessions)) + "/" + "${getNextAvailableSession(sessions)}",
                        ConfirmationHelpNavigator(navController, 0) as NavOptionsBuilder.() -> Unit,
                    )
                } else {
                    // Runs only when no session options arrived.
                    onEmpty.invoke()
                }
                // Unit is returned so that case 0 yields a value like every other branch of
                // invoke.
                Unit
            }
            // Cases 1 and 2 handle an email code change while the screen is in the Content or the
            // Error state. The arguments are passed in the order logic, action, state, builder.
            1 -> EmailConfirmBusinessLogic.onCodeChangedInContent(
                firstCapture as EmailConfirmBusinessLogic,
                secondCapture as EmailConfirm.Action.CodeChanged,
                thirdCapture as EmailConfirm.State.Content,
                p1 as Out.Builder<EmailConfirm.State, EmailConfirm.Action>,
            )
            // Same as case 1, except that the current state is Error.
            2 -> EmailConfirmBusinessLogic.onCodeChangedInError(
                firstCapture as EmailConfirmBusinessLogic,
                secondCapture as EmailConfirm.Action.CodeChanged,
                thirdCapture as EmailConfirm.State.Error,
                p1 as Out.Builder<EmailConfirm.State, EmailConfirm.Action>,
            )
            // The factory cases (3, 4, 10 and the fallback) take the initial state first, then
            // dependencies, then the factory. This order differs from the business-logic cases, so
            // captures must be built to match.
            3 -> EmailConfirmViewModelFactory.buildInitialOut(
                firstCapture as EmailConfirm.State,
                secondCapture as RuntimeViewModelDependencies,
                thirdCapture as EmailConfirmViewModelFactory,
                p1 as Out.Builder<EmailConfirm.State, EmailConfirm.Action>,
            )
            // Entry-point counterpart of case 3.
            4 -> EntryPointViewModelFactory.buildInitialOut(
                firstCapture as EntryPoint.State,
                secondCapture as RuntimeViewModelDependencies,
                thirdCapture as EntryPointViewModelFactory,
                p1 as Out.Builder<EntryPoint.State, EntryPoint.Action>,
            )
            // Case 5 is the only case whose p1 is a state rather than an Out.Builder. It forwards
            // a new EntryPoint state together with the mapper, context and view model.
            5 -> onEntryPointState(
                firstCapture as ResourceMapper,
                secondCapture as Context,
                thirdCapture as RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>,
                p1 as EntryPoint.State,
            )
            // Cases 6 and 8 pass the state before the action, whereas the code-changed cases 7 and
            // 9 pass the action first.
            6 -> PhoneCallBusinessLogic.onConfirmCodeInConfirm(
                firstCapture as PhoneCallBusinessLogic,
                secondCapture as PhoneCall.State.Confirm,
                thirdCapture as PhoneCall.Action.ConfirmCode,
                p1 as Out.Builder<PhoneCall.State, PhoneCall.Action>,
            )
            // Phone-call code change while the state is Content.
            7 -> PhoneCallBusinessLogic.onCodeChangedInContent(
                firstCapture as PhoneCallBusinessLogic,
                secondCapture as PhoneCall.Action.CodeChanged,
                thirdCapture as PhoneCall.State.Content,
                p1 as Out.Builder<PhoneCall.State, PhoneCall.Action>,
            )
            // Phone-call code confirmation while the state is Content.
            8 -> PhoneCallBusinessLogic.onConfirmCodeInContent(
                firstCapture as PhoneCallBusinessLogic,
                secondCapture as PhoneCall.State.Content,
                thirdCapture as PhoneCall.Action.ConfirmCode,
                p1 as Out.Builder<PhoneCall.State, PhoneCall.Action>,
            )
            // Phone-call code change while the state is Error.
            9 -> PhoneCallBusinessLogic.onCodeChangedInError(
                firstCapture as PhoneCallBusinessLogic,
                secondCapture as PhoneCall.Action.CodeChanged,
                thirdCapture as PhoneCall.State.Error,
                p1 as Out.Builder<PhoneCall.State, PhoneCall.Action>,
            )
            // Builds the phone-call screen's initial output from its starting state.
            10 -> PhoneCallViewModelFactory.buildInitialOut(
                firstCapture as PhoneCall.State,
                secondCapture as RuntimeViewModelDependencies,
                thirdCapture as PhoneCallViewModelFactory,
                p1 as Out.Builder<PhoneCall.State, PhoneCall.Action>,
            )
            // Cases 11 to 14 mirror the phone-call handlers for the SMS screen, with the same
            // argument orders.
            11 -> SmsConfirmBusinessLogic.onCodeChangedInContent(
                firstCapture as SmsConfirmBusinessLogic,
                secondCapture as SmsConfirm.Action.CodeChanged,
                thirdCapture as SmsConfirm.State.Content,
                p1 as Out.Builder<SmsConfirm.State, SmsConfirm.Action>,
            )
            // SMS code confirmation while the state is Content.
            12 -> SmsConfirmBusinessLogic.onConfirmCodeInContent(
                firstCapture as SmsConfirmBusinessLogic,
                secondCapture as SmsConfirm.State.Content,
                thirdCapture as SmsConfirm.Action.ConfirmCode,
                p1 as Out.Builder<SmsConfirm.State, SmsConfirm.Action>,
            )
            // SMS code confirmation while the state is Confirm.
            13 -> SmsConfirmBusinessLogic.onConfirmCodeInConfirm(
                firstCapture as SmsConfirmBusinessLogic,
                secondCapture as SmsConfirm.State.Confirm,
                thirdCapture as SmsConfirm.Action.ConfirmCode,
                p1 as Out.Builder<SmsConfirm.State, SmsConfirm.Action>,
            )
            // SMS code change while the state is Error.
            14 -> SmsConfirmBusinessLogic.onCodeChangedInError(
                firstCapture as SmsConfirmBusinessLogic,
                secondCapture as SmsConfirm.Action.CodeChanged,
                thirdCapture as SmsConfirm.State.Error,
                p1 as Out.Builder<SmsConfirm.State, SmsConfirm.Action>,
            )
            else -> SmsConfirmViewModelFactory.buildInitialOut(
                firstCapture as SmsConfirm.State,
                secondCapture as RuntimeViewModelDependencies,
                thirdCapture as SmsConfirmViewModelFactory,
                p1 as Out.Builder<SmsConfirm.State, SmsConfirm.Action>,
            )
        }
}
