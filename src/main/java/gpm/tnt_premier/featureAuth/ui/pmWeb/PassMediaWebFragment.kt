/*
 * Shows a web sign-in page in a WebView that the presenter drives through the view callbacks. The
 * WebView is built in onAttach from the application context and outlives view recreation. Each
 * initWebView call re-parents it into the current layout and loads the page. Cookies are wiped
 * asynchronously in initCookie, and the presenter hears of it through cookieReady. Every
 * navigation is offered to presenter.onUrlV1 before the WebView handles it. Injection keeps the
 * auth flow scope open and binds the URL and cookie flag for the presenter.
 */
package gpm.tnt_premier.featureAuth.ui.pmWeb

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.tnt_premier.featureAuth.R
import gpm.tnt_premier.featureAuth.databinding.FragmentPassMediaWebBinding
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.featureBase.ui.extensions.setStatusBarColor
import gpm.tnt_premier.featureBase.ui.extensions.setStatusBarColorRes
import gpm.tnt_premier.featureBase.ui.extensions.show

import javax.inject.Inject

import toothpick.config.Module

class PassMediaWebFragment : BaseViewBindingFragment<FragmentPassMediaWebBinding>(),
    PassMediaWebView {
    companion object {
        const val TAG = "PassMediaWebFragment"

        /**
         * The three values go into argument-delegated properties rather than constructor
         * parameters.
         */
        fun newInstance(
            url: String,
            needClearCookie: Boolean,
            fromScreen: String
        ) =
            PassMediaWebFragment().apply {
                this.url = url
                this.needClearCookie = needClearCookie
                this.fromScreen = fromScreen
            }
    }

    private var url: String by argumentDelegate()
    private var needClearCookie: Boolean by argumentDelegate()
    private var fromScreen: String by argumentDelegate()

    override fun createViewBinder(inflater: LayoutInflater): FragmentPassMediaWebBinding =
        FragmentPassMediaWebBinding.inflate(inflater)

    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: PassMediaWebPresenter

    private lateinit var webView: WebView

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // Close every scope except the shared auth flow scope
        super.inject(
            target,
            listOf("auth flow scope") + scopesName,
            this.moduleProvider
        ) { it != "auth flow scope" }
    }

    /**
     * The lambda reads url and needClearCookie only when the injector runs it, so the arguments
     * must already be set. Any plain String injected in this scope resolves to the URL.
     */
    val moduleProvider: Module.() -> Unit = {
        bind(String::class.java).toInstance(url)
        bind(PrimitiveWrapper::class.java).toInstance(PrimitiveWrapper(needClearCookie))
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun initWebView(url: String) {
        requireBinder().apply {
            val cookieManager =
                CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // A View may have only one parent, and addView throws if the WebView still sits in an
            // earlier container. So it is detached from any old parent first.
            webViewContainer.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webViewContainer.addView(
                webView
            )
            // JavaScript, popups and DOM storage are switched on for the sign-in page.
            webView.settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true

                domStorageEnabled = true
            }

            webView.webViewClient = OAuthWebViewClient()
            // Cache and history are cleared before loading, so each sign-in starts without pages
            // from earlier runs.
            webView.clearCache(true)
            webView.clearHistory()
            Log.d("URL", "url = $url")
            webView.loadUrl(url)
        }
    }

    override fun initCookie() {
        CookieManager.getInstance().apply {
            // Cookie removal finishes asynchronously. The presenter continues only from this
            // callback, after the cookies are gone.
            removeAllCookies {
                presenter.cookieReady()
            }
            flush()
        }
    }

    override fun removeWebView() {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    override fun loading(show: Boolean) {
        requireBinder().vLogInProgress.show(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setSourceScreen(fromScreen)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context keeps the WebView from holding the activity, since the WebView
        // lives from attach to detach.
        webView = WebView(context.applicationContext)
        webView.setBackgroundColor(context.color(R.color.color_window_background))
    }

    override fun onDetach() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The WebView is removed from its parent first, because it should not be destroyed while
        // still attached.
        webView.destroy()
        super.onDetach()
    }


    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        setStatusBarColorRes(R.color.color_primary_dark)
    }


    /**
     * The WebView is reused on the next view, so only its stored data is cleared here. The status
     * bar colour set in initUi is reset.
     */
    override fun onDestroyView() {
        webView.apply {
            clearHistory()
            clearCache(true)
            clearHistory()
            clearFormData()
        }
        setStatusBarColor(Color.TRANSPARENT)
        super.onDestroyView()
    }

    inner class OAuthWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            var consumed = false
            Log.d(TAG, "overr url = $url")
            if (url != null)
                // consumed takes the callback's answer only if the presenter calls it before
                // onUrlV1 returns. Otherwise the default WebViewClient decision is used.
                presenter.onUrlV1(url) {
                    consumed = it
                }
            if (!consumed) {
                consumed = super.shouldOverrideUrlLoading(view, url)
            }
            // Returning true stops the WebView from loading the URL itself.
            return consumed
        }
    }
}
