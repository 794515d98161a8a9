package tech.jalveno.sdk.videoplatform.feed.impl.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import tech.jalveno.sdk.videoplatform.feed.R
import tech.jalveno.sdk.videoplatform.obfuscated.CreationExtrasLambda
import tech.jalveno.sdk.videoplatform.obfuscated.ExternalAppStartCallback
import tech.jalveno.sdk.videoplatform.obfuscated.ExternalLinkWebViewClient
import tech.jalveno.sdk.videoplatform.obfuscated.FeatureViewModel
import tech.jalveno.sdk.videoplatform.obfuscated.FeedWebFragmentProvider
import tech.jalveno.sdk.videoplatform.obfuscated.FragmentFeedWebBinding
import tech.jalveno.sdk.videoplatform.obfuscated.FragmentProviderLambda
import tech.jalveno.sdk.videoplatform.obfuscated.InitState
import tech.jalveno.sdk.videoplatform.obfuscated.LoadingStatusReference
import tech.jalveno.sdk.videoplatform.obfuscated.Logger2
import tech.jalveno.sdk.videoplatform.obfuscated.PageLoadedCallback
import tech.jalveno.sdk.videoplatform.obfuscated.PerformanceTracker
import tech.jalveno.sdk.videoplatform.obfuscated.UiStateChangedReference
import tech.jalveno.sdk.videoplatform.obfuscated.ViewModelFactoryLambda
import tech.jalveno.sdk.videoplatform.obfuscated.ViewModelStoreLambda
import tech.jalveno.sdk.videoplatform.obfuscated.WebPageErrorCallback
import tech.jalveno.sdk.videoplatform.obfuscated.WebViewAvailabilityChecker

private const val LOG_TAG = "FEATURE_FRAGMENT"

/** Name under which the web player finds the bridge that takes its event JSON. */
private const val JS_BRIDGE_NAME = "Android"

/**
 * Shows the video feed web page. Arguments ARG_USER_ID and ARG_DEVICE_ID reach [FeatureViewModel]
 * through its SavedStateHandle; the view model's states drive the WebView, the shimmer and the
 * "WebView not available" frame.
 */
class FeedWebFragment : Fragment() {

    private val owner = lazy(LazyThreadSafetyMode.NONE, FragmentProviderLambda(FeedWebFragmentProvider(this)))

    val viewModel: FeatureViewModel by createViewModelLazy(
        FeatureViewModel::class,
        ViewModelStoreLambda(owner),
        CreationExtrasLambda(owner),
        ViewModelFactoryLambda(this, owner)
    )

    var binding: FragmentFeedWebBinding? = null
        private set

    var webView: WebView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PerformanceTracker.startTime = System.currentTimeMillis()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFeedWebBinding.inflate(inflater, container)
        this.binding = binding
        if (WebViewAvailabilityChecker.isWebViewAvailable(requireContext())) {
            webView = WebView(requireContext()).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                webViewClient = ExternalLinkWebViewClient(
                    PageLoadedCallback(this@FeedWebFragment),
                    ExternalAppStartCallback(this@FeedWebFragment),
                    WebPageErrorCallback(this@FeedWebFragment)
                )
                addJavascriptInterface(JsBridge(viewModel), JS_BRIDGE_NAME)
            }
            // Below the shimmer and the "not available" frame, which cover it while shown.
            binding.root.addView(
                webView, 0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            PerformanceTracker.logWebViewInitTime()
        } else {
            viewModel.onWebViewNotAvailable(getString(R.string.web_view_availability_error_message))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val onUiState = UiStateChangedReference(this@FeedWebFragment)
                val onLoading = LoadingStatusReference(this@FeedWebFragment)
                launch { viewModel.stateFlow.collect { onUiState(it) } }
                launch { viewModel.isLoading.collect { onLoading(it) } }
            }
        }
        // A view model that already loaded keeps its state; a new WebView gets its URL from it.
        if (webView != null && viewModel.stateFlow.value === InitState) {
            viewModel.loadFeed()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        binding = null
        super.onDestroyView()
    }

    fun setShimmerVisible(visible: Boolean) {
        val shimmerRoot = binding?.feedShimmerBinding?.rootLayout ?: return
        val shimmer = shimmerRoot.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)
        if (visible) {
            shimmerRoot.visibility = View.VISIBLE
            shimmer?.startShimmer()
        } else {
            shimmer?.stopShimmer()
            shimmerRoot.visibility = View.GONE
        }
    }

    fun onPageLoaded() {
        Logger2.writeLog(LOG_TAG, "Web page loaded")
    }

    fun handleExternalAppStart() {
        Logger2.writeLog(LOG_TAG, "Web page handed a link to an external app")
    }

    /** Takes the event JSON that the web player posts and hands it to the view model. */
    private class JsBridge(private val viewModel: FeatureViewModel) {
        @JavascriptInterface
        fun postMessage(json: String) {
            viewModel.onBridgeEvent(json)
        }
    }
}
