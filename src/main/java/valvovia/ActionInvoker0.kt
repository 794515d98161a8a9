/*
 * Adapts a one-argument callback into a no-argument function. The caseIndex fixed at construction
 * picks which constant argument is passed, so one class serves many click and dismiss handlers.
 * Most cases call the callback and return Unit, discarding its result; case 16 and cases 18 to 21
 * return a built value instead.
 */
package valvovia

import androidx.compose.material3.DisplayMode
import androidx.compose.ui.text.input.TextFieldValue
import io.ktor.http.parsing.GrammarBuilder
import io.ktor.http.parsing.maybe
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogAction
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction

public class ActionInvoker0(public val callback: Function1<Any?, Any?>?, public val caseIndex: Int) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        when (caseIndex) {
            // Only this case tolerates a null callback; every other case that calls it uses !! and
            // throws NullPointerException when callback is null.
            0 -> callback?.invoke(null)
            1 -> callback!!.invoke(CancelTrialSubscriptionAction.OnCloseIconClick)
            2 -> callback!!.invoke(CancelTrialSubscriptionAction.OnStaySubscribedButtonClick)
            3 -> callback!!.invoke(CancelTrialSubscriptionAction.OnCancelSubscriptionButtonClick)
            4 -> callback!!.invoke(null)
            5 -> callback!!.invoke(null)
            6 -> callback!!.invoke(DisplayMode.Input)
            7 -> callback!!.invoke(DisplayMode.Picker)
            8 -> callback!!.invoke(null)
            9 -> callback!!.invoke(false)
            10 -> callback!!.invoke(InAppReviewDialogAction.OnActionClick)
            11 -> callback!!.invoke(InAppReviewDialogAction.OnCancelClick)
            12 -> callback!!.invoke(InAppReviewDialogAction.OnDismissRequest)
            13 -> callback!!.invoke(InAppReviewDialogAction.OnCloseClick)
            14 -> callback!!.invoke(NewProductOfferAction.OnApproveClick)
            15 -> callback!!.invoke(NewProductOfferAction.OnRejectClick)
            // Lets the callback fill a fresh GrammarBuilder, then returns the built grammar
            // wrapped by maybe instead of Unit.
            16 -> {
                val builder = GrammarBuilder()
                callback!!.invoke(builder)
                return maybe(builder.build())
            }
            17 -> callback!!.invoke(null)
            // Cases 18 to 21 are identical: each returns a RetainedEffectObserver built from the
            // callback rather than Unit.
            18 -> return RetainedEffectObserver(callback)
            19 -> return RetainedEffectObserver(callback)
            20 -> return RetainedEffectObserver(callback)
            21 -> return RetainedEffectObserver(callback)
            22 -> callback!!.invoke(false)
            23 -> callback!!.invoke(SpecialOfferAction.OnCloseClick)
            24 -> callback!!.invoke(SpecialOfferAction.OnApproveClick)
            25 -> callback!!.invoke(SpecialOfferAction.OnRejectClick)
            26 -> callback!!.invoke(SpecialOfferAction.OnAgreementClick)
            27 -> callback!!.invoke(TextFieldValue())
            // Any caseIndex above 28, or any negative one, falls to the else branch below and
            // sends ThanksForStaySubscribedAction.OnButtonClick.
            28 -> callback!!.invoke(ThanksForStaySubscribedAction.OnCloseClick)
            else -> callback!!.invoke(ThanksForStaySubscribedAction.OnButtonClick)
        }
        return Unit
    }

}
