/*
 * Drives a single-subscription offer screen. The presenter fills in the title, images,
 * descriptions and pay-button text through the view methods. The fragment forwards link, pay, back
 * and dialog taps to the presenter. When the presenter calls startPaymentFlow, the fragment hands
 * off to BillingFlow with the host activity. On success it sets RESULT_OK on that activity.
 * onCreate reads the arguments built by newInstance, including simplifiedFlow, which initUx uses
 * to pick the visible layout and whether payment starts automatically.
 */
package gpm.tnt_premier.featureSingleSubscription.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.billing.BillingFlow
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.extensions.setHtmlText
import gpm.tnt_premier.featureBase.ui.extensions.setVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.view.ClickLinkMovementMethod
import gpm.tnt_premier.featureSingleSubscription.R
import gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter
import gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionView
import gpm.tnt_premier.featureSingleSubscription.ui.adapters.SingleSubscriptionAdapter
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.synthetic.main.fragment_single_subscription.*
import javax.inject.Inject

class SingleSubscriptionFragment : BaseFragment(),
    OnBackPressedListener,
    InfoBottomDialogFragment.InteractListener,
    SingleSubscriptionView {
    companion object {
        const val EXTRAS_TYPE: String = "EXTRAS.TYPE"
        const val EXTRAS_FROM_SCREEN = "EXTRAS.FROM_SCREEN"

        /**
         * A null type or fromScreen is stored as an empty string. simplifiedFlow goes under the
         * key "auth", which onCreate reads back.
         */
        fun newInstance(type: String?, fromScreen: String?, simplifiedFlow: Boolean): SingleSubscriptionFragment {
            return SingleSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRAS_TYPE, type ?: "")
                    putString(EXTRAS_FROM_SCREEN, fromScreen ?: "")
                    putBoolean("auth", simplifiedFlow)
                }
            }
        }
    }

    /**
     * The same instance is injected by Dagger and handed to Moxy through the getter. The generated
     * binder's providePresenter returns this field, so injection has to happen before Moxy asks
     * for the presenter.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: SingleSubscriptionPresenter

    override fun getLayout(): Int = R.layout.fragment_single_subscription

    @Inject
    lateinit var billingFlow: BillingFlow

    /**
     * Set from the "auth" argument in onCreate. It decides which content container is shown and
     * whether payment starts without a tap.
     */
    var simplifiedFlow: Boolean = false
    var type: String = ""
    private val singleSubscriptionAdapter = SingleSubscriptionAdapter()
    var first: Boolean = true //при первом onResume проверка профиля пропускается
    /**
     * Makes sure the automatic payment in the simplified flow starts at most once for this
     * fragment instance, even if initUx runs again.
     */
    private var paymentStarted: Boolean = false

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        vRecyclerSubsDescriptions.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = singleSubscriptionAdapter
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        vUsageDescription.movementMethod =
            ClickLinkMovementMethod {
                presenter.onClickLink(it)
            }

        vActionPayment.setOnClickListener {
            presenter.onClickPay()
        }

        vNavigationIcon.setOnClickListener {
            onBackPressed()
        }

        // Exactly one of the two containers is visible: the full layout or the simplified one.
        content_full.setVisible(!simplifiedFlow)
        content_simple.setVisible(simplifiedFlow)

        // In the simplified flow there is no pay button to tap, so payment starts the first time
        // the UI is wired.
        if (simplifiedFlow && !paymentStarted) {
            paymentStarted = true
            presenter.onClickPay()
        }
    }

    /**
     * The presenter is notified before the host activity finishes. The navigation icon takes this
     * same path.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
        getLifecycleActivity()?.finish()
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeDialogBtn(tag, transitData)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveDialogBtn(tag, transitData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so construction
        // is expected to go through newInstance.
        type = requireArguments().getString(EXTRAS_TYPE) ?: ""
        simplifiedFlow = requireArguments().getBoolean("auth")
        presenter.setSourceScreen(requireArguments().getString(EXTRAS_FROM_SCREEN) ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Skips the very first resume. On any later resume, such as coming back from the billing
        // flow, the activity closes if no main profile is chosen.
        if (!first && !presenter.credentialHolder.isChosenMainProfile()) {
            getLifecycleActivity()?.finish()
        }
        first = false
    }

    override fun setBtnPaymentTitle(title: String) {
        vActionPayment.text = title
    }

    override fun setImageLogo(image: String) {
            vLogo.load(image)
    }

    override fun setImagePreview(image: String) {
        vPreviewImage.load(image)
    }

    override fun setPaymentDescription(description: String) {
        vPaymentDescription.text = description
        // An empty description hides the view entirely, so it takes up no space.
        vPaymentDescription.visibility =
            (if (description.isEmpty()) View.GONE else View.VISIBLE)
    }

    override fun setSubscriptionDescriptions(items: List<PostModel>) {
        singleSubscriptionAdapter.replace(items)
    }

    override fun setSuccesResult() {
        // Reuses the activity's own intent as the result data. The result reaches the caller when
        // the activity finishes.
        getLifecycleActivity()?.apply { setResult(Activity.RESULT_OK, intent) }
    }

    override fun setTitle(title: String) {
        vTitle.text = title
    }

    override fun setUsageDescription(description: String) {
        vUsageDescription.setHtmlText(description)
    }

    override fun showPaymentProgress(isShow: Boolean) {
        // The progress bar and the pay button are toggled in opposite directions, so the button
        // cannot be tapped while payment is in progress.
        vPaymentProgressBar.show(isShow)
        vActionPayment.show(!isShow, false)
    }

    override fun startPaymentFlow(hvspId: String, type: String) {
        // If the fragment has no activity at this point, no billing flow is launched and no error
        // is raised.
        getLifecycleActivity()?.let { activity -> billingFlow.launch(activity, hvspId, type) }
    }

}
