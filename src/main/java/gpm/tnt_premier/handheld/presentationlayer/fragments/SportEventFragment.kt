/*
 * Hosts a sport event screen whose input travels as a serialized SportEventInitData in the
 * fragment arguments: newInstance converts a promo or popular section item into it, and initData
 * reads it back on each call. The inner Holder builds a SportEventComponent from that data and the
 * shared SportEventViewModel controller, then answers the component's listener callbacks by
 * showing dialogs, opening the channel, sending a feedback email or finishing the activity.
 * Subscription dialog dismissals reach the fragment through SubscriptionDialogFragment.IListener
 * and are forwarded to the holder. Warning dialogs post results under WARNING_REQUEST_KEY, which
 * close the activity.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presnetationlayer.fragments.AbstractBindingFragment
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentEventSportBinding
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.sport.SportPopularSection
import gpm.tnt_premier.objects.sport.SportPromoSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import one.premier.features.sport.presentationlayer.SportEventInitData
import one.premier.features.sport.presentationlayer.components.ISportEventComponent
import one.premier.features.sport.presentationlayer.models.SportEventViewModel
import one.premier.features.sport.presentationlayer.toSportEventViewModel
import one.premier.handheld.presentationlayer.components.SportEventComponent
import one.premier.handheld.util.observePostAuthScreen
import one.premier.handheld.util.sendEmail
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class SportEventFragment :
    AbstractBindingFragment<SportEventFragment.Holder, FragmentEventSportBinding>(),
    SubscriptionDialogFragment.IListener {

    private val viewModel by viewModels<SportEventViewModel>()

    private val feedbackViewModel by viewModels<FeedbackViewModel>()

    /**
     * Deserializes again on every call instead of caching; returns null when the arguments lack
     * EXTRA_VIEW_MODEL, and requireArguments throws if the fragment has no arguments at all.
     */
    fun initData(): SportEventInitData? {
        return BundleCompat.getSerializable(requireArguments(), EXTRA_VIEW_MODEL, SportEventInitData::class.java)
    }

    override fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int) {
        // With no holder at the moment of dismissal, the callback is silently dropped.
        holder?.onDismissDialog(dialog, dismissReason)
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen sends another page view; without init
        // data the path becomes "sport/event/null".
        val pageViewEvent = PageViewEvent("sport/event/${initData()?.eventId}")
        pageViewEvent.send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the view lifecycle owner so the component's observers stop when the view is
        // destroyed rather than the fragment.
        requireHolder().initialize(viewLifecycleOwner)
        observePostAuthScreen(viewModel.observePostAuthScreen())
    }

    override fun createHolder(view: View) = Holder(view)

    override fun createViewBinder(inflater: LayoutInflater): FragmentEventSportBinding =
        FragmentEventSportBinding.inflate(inflater)

    inner class Holder(view: View) : AbstractFragment.Holder(view), ISportEventComponent.Listener {
        // Stays null when init data is missing, which turns initialize into a no-op and leaves the
        // screen without its component.
        private val sportEventComponent = initData()?.let {
            SportEventComponent(view, requireBinder(), viewModel.sportEventController, it, this)
        }

        // Registered with viewLifecycleOwner, so the Holder must be constructed while a view
        // lifecycle exists; any result under this key finishes the activity.
        init {
            childFragmentManager.setFragmentResultListener(
                WARNING_REQUEST_KEY,
                viewLifecycleOwner
            ) { _, _ -> activity?.finish() }
        }

        override fun finish() {
            activity?.finish()
        }

        fun initialize(lifecycleOwner: LifecycleOwner) {
            sportEventComponent?.initialize(lifecycleOwner)
        }

        fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int) {
            // Only reason 1 leads to opening the channel; every other reason is ignored.
            if (dismissReason == 1) {
                openChannel()
            }
        }

        override fun onGoToMainClick() {
            // Result code 120 is set before finishing so the calling activity receives it.
            activity?.setResult(120)
            finish()
        }

        override fun onSupportHelpClick() {
            context?.sendEmail(feedbackViewModel.getEmailParams())
        }

        override fun openChannel() {
            // The channel id may be null when init data is missing; the controller's callback
            // closes the activity.
            viewModel.sportEventController.channel(initData()?.channelId) {
                activity?.finish()
            }
        }

        override fun showSimpleMessage(message: String, buttonText: String) {
            // Uses WARNING_REQUEST_KEY so the dialog's result reaches the listener registered in
            // init and closes the activity.
            val dialog: AbstractTransformerDialog = SimpleMessageDialog.newInstance(
                WARNING_REQUEST_KEY,
                message,
                buttonText,
                R.layout.dialog_simple_message_left
            )
            dialog.show(childFragmentManager, "SimpleMessageDialog")
        }

        override fun showSubscriptionDialog() {
            // productId is null when init data is missing.
            SubscriptionDialogFragment.newInstance(productId = initData()?.productId).showSingleDialog(
                childFragmentManager,
                "SubscriptionDialogFragment"
            )
        }
    }


    companion object {

        const val WARNING_REQUEST_KEY = "WARNING_REQUEST_KEY"

        fun newInstance(initData: SportSection.Item): SportEventFragment {
            val bundle = bundleOf()
            // Only these two subtypes are stored; any other item leaves the bundle empty, so
            // initData later returns null.
            when (initData) {
                is SportPromoSection.Item -> bundle.putSerializable(
                    EXTRA_VIEW_MODEL,
                    initData.toSportEventViewModel()
                )

                is SportPopularSection.Item -> bundle.putSerializable(
                    EXTRA_VIEW_MODEL,
                    initData.toSportEventViewModel()
                )
            }

            return SportEventFragment().apply { arguments = bundle }
        }

        const val TAG = "TvDetailFragment"

        //EXTRAS
        const val EXTRA_VIEW_MODEL = "EXTRAS.viewmodel"

        /**
         * Tagged with TAG.
         */
        protected val logger: DummyLog = Logger.createLogger(TAG)
    }
}
