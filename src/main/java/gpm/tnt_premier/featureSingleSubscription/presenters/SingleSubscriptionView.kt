/*
 * Declares the screen a presenter drives for one subscription offer: texts, images, posts, a
 * progress flag, a success state and the start of payment, replayed by Moxy to views that attach
 * later.
 */
package gpm.tnt_premier.featureSingleSubscription.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.objects.PostModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface SingleSubscriptionView : MvpView {

    /**
     * Overrides the class-wide strategy so that starting payment is delivered once and is not
     * replayed to a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPaymentFlow(hvspId: String, type: String)

    fun showPaymentProgress(isShow: Boolean)

    fun setSuccesResult()

    fun setSubscriptionDescriptions(items: List<PostModel>)

    fun setUsageDescription(description: String)

    fun setPaymentDescription(description: String)

    fun setBtnPaymentTitle(title: String)

    fun setTitle(title: String)

    fun setImageLogo(image: String)

    fun setImagePreview(image: String)
}
