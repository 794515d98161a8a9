/*
 * Sets up the grace-period dialog once app config has loaded. If setup already succeeded it only
 * binds the success view. Otherwise it updates the in-grace time for the id, then fills the
 * button, subtitle and close action. The GracePeriodClickListener instances differ only by their
 * integer code. When binding is null, only the view-model update happens.
 */
package valvovia

import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog

private inline fun GracePeriodDialog.GracePeriodConfigHandler(configData: AppConfigLoaded) {
    when (setUpWithSuccess) {
        false -> {
            viewModel.updateTimeForSubInGrace(id)
            val priceById = viewModel.getPriceById(id)
            this.binding?.let { binding ->
                if (priceById != null && viewModel.hasYandexBillingAvailable(configData.result)) {
                    binding.button.text = getString(
                        one.premier.features.graceperiod.R.string.price_for_pay,
                        priceById.toInt()
                    )
                    binding.button.setOnClickListener(GracePeriodClickListener(this, 2))
                    binding.subtitleTv.text =
                        getString(one.premier.features.graceperiod.R.string.check_balance_and_try_again)
                } else {
                    binding.button.text =
                        getString(one.premier.features.billing.yoocassa.R.string.subscription_exit_btn_caption)
                    binding.button.setOnClickListener(GracePeriodClickListener(this, 1))
                    binding.subtitleTv.text = getString(gpm.tnt_premier.R.string.cant_pay_subtitle)
                }
                binding.ivClose?.setOnClickListener(GracePeriodClickListener(this, 3))
            }
        }
        true -> {
            bindSuccessView()
        }
    }
}
