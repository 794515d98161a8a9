/*
 * Shows a bottom-sheet dialog explaining how to cancel a subscription, with texts chosen by the
 * subscription's payment system. newInstance stores the CancelSubscriptionParams, and initUi later
 * reads them. initUi parses the optional JSON texts from those params and fills the four text
 * views, using string resources for any field the JSON leaves out. When the dialog is dismissed,
 * it notifies any InteractDialogListener host. The BaseView callbacks are empty, so presenter
 * errors and message actions never appear here.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.ui

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.os.Bundle
import android.content.DialogInterface
import com.google.gson.Gson
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.InteractDialogListener
import gpm.tnt_premier.featureMyPurchases.R
import gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters.CancelSubsView
import gpm.tnt_premier.featureMyPurchases.databinding.DialogCancelSubscriptionBinding
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.CancelSubscriptionParams
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class CancelSubsDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogCancelSubscriptionBinding>(), CancelSubsView {

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var router: RouterWrapper

    /**
     * Read in initUi, so it must be set through newInstance before the dialog's UI is built.
     */
    private var prepareParams: CancelSubscriptionParams by argumentDelegate()

    override fun close() {
        // Posting to the panel delays dismiss until the panel's message queue runs, so it does not
        // run inside the caller's own call.
        requireBinder().panel.post { dismiss() }
    }

    override fun createViewBinder(inflater: LayoutInflater) = DialogCancelSubscriptionBinding.inflate(inflater)

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        requireBinder().panel.apply {
            layoutTransition = LayoutTransition()
            // The transition animates child changes inside the panel only; with parent-hierarchy
            // animation off, ancestor containers are not animated along with it.
            layoutTransition.setAnimateParentHierarchy(false)
        }
        // Server-provided texts override the built-in string resources
        val cancelInfo = prepareParams.subscriptionCancelTexts?.let {
            // A missing section or field in the JSON parses to null, which triggers the resource
            // fallback for that text alone.
            Gson().fromJson(it, AppConfig.CancelSubscriptionInfo::class.java)
        }
        // Each field falls back on its own. For example, if the JSON has only an iosSubscription
        // popUpTitle, the title comes from the server and all three descriptions come from the
        // Apple resources. Any other paymentSystem value leaves the layout's texts and the button
        // as they are.
        if (prepareParams.paymentSystem == PAYMENT_SYSTEM_APPLE) {
            requireBinder().apply {
                tvTitle.text = cancelInfo?.iosSubscription?.popUpTitle
                    ?: resourceManager.getString(R.string.pop_up_title_apple)
                tvDescriptionFirst.text = cancelInfo?.iosSubscription?.popUpDescriptionFirst
                    ?: resourceManager.getString(R.string.pop_up_description_first_apple)
                tvDescriptionSecond.text = cancelInfo?.iosSubscription?.popUpDescriptionSecond
                    ?: resourceManager.getString(R.string.pop_up_description_second_apple)
                tvDescriptionThird.text = cancelInfo?.iosSubscription?.popUpDescriptionThird
                    ?: resourceManager.getString(R.string.pop_up_description_third_apple)
                btnGoToWebSite.show(false)
            }
        } else if (prepareParams.paymentSystem == PAYMENT_SYSTEM_YANDEX) {
            requireBinder().apply {
                tvTitle.text = cancelInfo?.webSubscription?.popUpTitle
                    ?: resourceManager.getString(R.string.pop_up_title_yandex)
                tvDescriptionFirst.text = cancelInfo?.webSubscription?.popUpDescriptionFirst
                    ?: resourceManager.getString(R.string.pop_up_description_first_yandex)
                tvDescriptionSecond.text = cancelInfo?.webSubscription?.popUpDescriptionSecond
                    ?: resourceManager.getString(R.string.pop_up_description_second_yandex)
                tvDescriptionThird.text = cancelInfo?.webSubscription?.popUpDescriptionThird
                    ?: resourceManager.getString(R.string.pop_up_description_third_yandex)
                btnGoToWebSite.show(true)
                btnGoToWebSite.setOnClickListener {
                    // The URL is read from the parsed server texts when the button is clicked and
                    // has no resource fallback.
                    router.navigateToBrowser(FeatureScreen.BrowserFeatureScreen(cancelInfo?.webSubscription?.goToSiteButtonURL.orEmpty()))
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? InteractDialogListener)?.onCloseDialog(tag.orEmpty())
        (parentFragment as? InteractDialogListener)?.onCloseDialog(tag.orEmpty())
    }

    //region BaseView
    override fun hideError() {
        // These BaseView methods only return, so nothing is shown or hidden in this dialog.
        return
    }

    override fun showError(message: String) {
        return
    }

    override fun hideMessageAction() {
        return
    }

    override fun showMessageAction(messageAction: MessageActionModel) {
        return
    }
    //endregion

    companion object {

        /**
         * Compared exactly, including case, with CancelSubscriptionParams.paymentSystem in initUi.
         */
        private const val PAYMENT_SYSTEM_APPLE = "APPLE"
        private const val PAYMENT_SYSTEM_YANDEX = "YANDEX"

        fun newInstance(params: CancelSubscriptionParams): CancelSubsDialogFragment {
            return CancelSubsDialogFragment().apply {
                prepareParams = params
            }
        }
    }
}
