/*
 * Shows a dialog that asks the user to confirm cancelling a subscription, runs the cancellation
 * through a view model and then turns its content into a success or failure screen. newInstance
 * puts the subscription id, the product title and a failure flag in the arguments, which the lazy
 * fields read back. onViewCreated wires the buttons and hands the id to the view model with
 * setData. It then collects the view model's state: Pending locks the controls, while Fail and
 * Success restyle the content. Analytics events are sent when the dialog is shown, when the user
 * confirms and when cancellation succeeds.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickCancelSubscription
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowCancelSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessCancelSubscriptionEvent
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.databinding.CancelSubscriptionConfirmBinding

class YoocassaMobileCancelSubscriptionDialog : AbstractTransformerDialog() {

  private val viewModel by viewModels<CancelSubscriptionViewModel>()
  /**
   * A missing argument yields an empty string rather than null, so setData always gets a String.
   */
  private val subscriptionId by lazy { arguments?.getString("SUB_ID").orEmpty() }
  private val productTitle by lazy { arguments?.getString("SUB_TITLE").orEmpty() }
  private var binding: CancelSubscriptionConfirmBinding? = null

  companion object {

    const val TAG = "CancelSubscriptionDialog"
    /**
     * Applied to the cancel button only while the state is Pending; setPending restores it to 1
     * otherwise.
     */
    protected const val DISABLED_ALPHA = 0.4f

    /**
     * Passing fail = true makes onViewCreated open straight into a failure layout with the accept
     * button hidden.
     */
    fun newInstance(id: String, title: String, fail: Boolean = false) = YoocassaMobileCancelSubscriptionDialog()
      .apply {
        arguments = Bundle().apply {
          putString("SUB_ID", id)
          putString("SUB_TITLE", title)
          putBoolean("FAIl", fail)
        }
      }
  }

  override fun onAttach(context: Context) {
    dismissDuplicateInstance()
    super.onAttach(context)
  }

  override fun onCreateContent(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = CancelSubscriptionConfirmBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The back press is consumed while the state is Pending. Otherwise the callback disables
    // itself and re-dispatches the press so that other back handling runs. It is bound to
    // viewLifecycleOwner, so it goes away with the view.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      if (viewModel.state().value !is Pending) {
        isEnabled = false
        activity?.onBackPressed()
      }
    }
    binding?.let {
      it.accept.setOnClickListener { onCancelSubscriptionClick() }
      it.cancel.setOnClickListener { dismiss() }
      // The close button is shown only on tablets; on phones the dialog is closed with the cancel
      // button.
      it.close.isVisible = isTablet()
      it.close.setOnClickListener { dismiss() }
    }

    viewModel.setData(subscriptionId)

    collectState(viewModel.state()) {
      val isPending = it is Pending
      // Each new state sets the pending UI first, so Fail and Success arrive with the controls
      // unlocked again.
      setPending(isPending)
      when (it) {
        is Fail -> setUpWithFail()
        is Success -> {
          PurchaseSuccessCancelSubscriptionEvent(productTitle).send()
          setUpWithSuccess()
        }

        else -> {}
      }
    }
    // This failure screen comes from the arguments rather than from the view model. It uses a
    // different icon and different strings from setUpWithFail.
    if (requireArguments().getBoolean("FAIl", false)) {
      binding?.let {
        it.icon.setImageResource(R.drawable.ic_error_new)
        it.title.setText(R.string.cancel_subscription_fail_title)
        it.description.text = getString(R.string.cancel_subscription_fail_description)
        setUpCancelButton()
        it.description.setPadding(
          0,
          0,
          0,
          resources.getDimension(R.dimen.description_padding_bottom_success).toInt()
        )
        it.accept.visibility = GONE
      }
    }

    // The event is sent on every onViewCreated, so recreating the view sends it again.
    PurchaseDialogShowCancelSubscriptionEvent().send()
  }

  private fun onCancelSubscriptionClick() {
    PurchaseButtonClickCancelSubscription("otmenit_podpisku").send()
    viewModel.accept()
  }

  override fun getDialogStyle(): Int {
    return 1
  }

  private fun setPending(isPending: Boolean) {
    // While a request runs, the dialog cannot be dismissed through the dialog's own cancel
    // handling.
    this.isCancelable = !isPending
    binding?.apply {
      accept.isPending = isPending
      cancel.isEnabled = !isPending
      if (isPending) {
        cancel.alpha = DISABLED_ALPHA
      } else {
        cancel.alpha = 1f
      }
    }
  }


  private fun setUpWithFail() {
    binding?.let {
      it.icon.setImageResource(R.drawable.ic_warning)
      it.title.setText(R.string.cancel_subscription_fail_2_title_mobile)
      it.description.text = getString(R.string.cancel_subscription_fail_2_description)
      setUpCancelButton()
      it.accept.visibility = GONE
    }
  }

  private fun setUpWithSuccess() {
    binding?.let {
      it.icon.setImageResource(R.drawable.ic_success)
      it.title.setText(R.string.cancel_subscription_success_title)
      it.description.text = getString(R.string.cancel_subscription_success_description)
      setUpCancelButton()
      it.description.setPadding(
        0,
        0,
        0,
        resources.getDimension(R.dimen.description_padding_bottom_success).toInt()
      )
      it.accept.visibility = GONE
    }
  }

  /**
   * Makes the cancel button the only remaining action: it gets the filled style and dark text and
   * dismisses the dialog. All three result layouts call it, and each also hides the accept button.
   */
  private fun setUpCancelButton() {
    binding?.cancel?.let {
      it.setText(R.string.cancel_subscription_fail_accept)
      it.setOnClickListener { dismiss() }
      it.setBackgroundResource(R.drawable.bg_btn_filled)
      it.setTextColor(
        it.resources.getColor(
          R.color.text_dark,
          null
        )
      )
    }
  }
}
