/*
 * Shows the subscription area of the downloads screen. After the base class creates the holder,
 * the fragment wires a click listener onto the subscription button. It then observes the
 * subscription state from its SubscriptionViewModel for as long as the view lives.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import gpm.tnt_premier.R
import gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel

class DownloadSubscriptionFragment : AbstractFragment<DownloadSubscriptionFragment.Holder>() {

    override val layout: Int = R.layout.fragment_download_subscription

    private val viewModel by viewModels<SubscriptionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // holder() is valid only because super.onViewCreated has just assigned it.
        holder().subscriptionButton.setOnClickListener(SubscriptionButtonClickListener(this))
        // Bound to viewLifecycleOwner, so no updates arrive after onDestroyView.
        viewModel.subscriptionState().observe(viewLifecycleOwner, SubscriptionStateObserver(this))
    }

    override fun createHolder(view: View): Holder = Holder(view)

    class Holder(view: View): AbstractHolder(view) {
        // Both views are resolved lazily on first access, from the view passed to the holder.
        val subscriptionLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.subscription_layout) }
        val subscriptionButton: Button    by lazy { findViewById<Button>(R.id.subscription_button) }
    }

    companion object {

        const val TAG = "DownloadSubscriptionFragment"

        fun newInstance() = DownloadSubscriptionFragment()
    }

}
