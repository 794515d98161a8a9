/*
 * Shows a phone-number authorization screen built around a WebView, inflating its binding by hand.
 * Auth state from PhoneAuthWebViewModel is handed to StateRepeatLambda with the STARTED state, and
 * setupWebView launches FragmentLaunchLambda and then configures the WebView. The companion's
 * requestNetworkAccess registers this fragment's networkCallback with ConnectivityManager. The
 * callback object is created once per fragment and holds the fragment itself.
 */
package spay

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

internal class PhoneAuthWebViewFragment :
    BaseSpayFragment<PhoneAuthWebViewModel, PhoneAuthWebViewBinding>() {
    val networkCallback = PhoneAuthNetworkCallback(this)

    /**
     * Looks up the mock text view first and then the WebView. id always holds the id of the lookup
     * in progress, so a failure names the first absent view.
     */
    override fun inflateBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.spay_layout_phone_number_auth_via_web_view, null, false)
        var id = R.id.spay_slpnavwv_actv_mock_text
        val fpaWeb = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
        if (fpaWeb != null) {
            id = R.id.spay_slpnavwv_wv
            val fpaWebWv = ViewBindings.findChildViewById<WebView>(root, id)
            if (fpaWebWv != null) {
                return PhoneAuthWebViewBinding(root as FrameLayout, fpaWeb, fpaWebWv)
            }
        }
        // Reached only after a failed lookup. For example, if only the WebView is missing, the
        // message carries the resource name of spay_slpnavwv_wv.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getModelClass(): Class<PhoneAuthWebViewModel> = PhoneAuthWebViewModel::class.java

    override fun onInitialize() {}

    override fun observeState() {
        // The flow and STARTED are passed to StateRepeatLambda, with this fragment acting as both
        // lifecycle owner and collector.
        val authState = (requireViewModel() as PhoneAuthWebViewModel).authState
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            StateRepeatLambda(
                this@PhoneAuthWebViewFragment,
                state,
                authState,
                this@PhoneAuthWebViewFragment
            ).invoke()
        }
    }

    override fun setupWebView() {
        // Runs in lifecycleScope, so it is cancelled together with the fragment's lifecycle.
        lifecycleScope.launch {
            FragmentLaunchLambda(this@PhoneAuthWebViewFragment).invoke()
        }
        // Throws BindingState.missingBinding when no binding is currently set.
        val binding = this.binding ?: throw BindingState.missingBinding
        val webView = (binding as PhoneAuthWebViewBinding).spaySlpnavwvWv

        with(webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
        }

        webView.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        // Requests an internet-capable network over Wi-Fi, cellular or Bluetooth.
        @JvmStatic
        fun requestNetworkAccess(
            fragment: PhoneAuthWebViewFragment
        ) {
            // The request needs the internet capability and accepts Wi-Fi, cellular or Bluetooth.
            // Matching networks are reported to fragment.networkCallback.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                .build()
            (ContextCompat.getSystemService(fragment.requireContext(), ConnectivityManager::class.java) as ConnectivityManager)
                .requestNetwork(request, fragment.networkCallback)
        }
    }
}
