/*
 * Shows a web page in a WebView under a toolbar, with a processing view that replaces the page
 * while it loads or after an error. The presenter drives the screen through loadUrl, setTitle and
 * setEmptyState. Each loadUrl installs a fresh OAuthWebViewClient. That client hands mailto links
 * and load errors back to the presenter, and it reveals the page only when a load finishes without
 * error. The WebLinkData from the arguments is bound into the injection scope, and the WebView's
 * pause, resume and destroy follow the fragment's lifecycle.
 */
package gpm.tnt_premier.featureSettings.link.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Color
import android.net.MailTo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureSettings.databinding.FragmentWebLinkBinding
import gpm.tnt_premier.featureSettings.link.models.WebLinkData
import gpm.tnt_premier.featureSettings.link.presenters.WebLinkPresenter
import gpm.tnt_premier.featureSettings.link.presenters.WebLinkView
import gpm.tnt_premier.objects.ProcessingState

import javax.inject.Inject

import kotlin.text.startsWith

import toothpick.config.Module

class WebLinkFragment : BaseViewBindingFragment<FragmentWebLinkBinding>(), WebLinkView {

    private var data by argumentDelegate<WebLinkData>()

    companion object {

        // The data is set before the fragment is attached, because inject reads it to build the
        // scope module.
        fun newInstance(webLinkData: WebLinkData): WebLinkFragment {
            val fragment = WebLinkFragment()
            fragment.data = webLinkData
            return fragment
        }
    }

    /**
     * Filled by injection; providePresenter hands this instance to the MVP framework, so the
     * framework uses it instead of creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: WebLinkPresenter

    @ProvidePresenter
    fun providePresenter(): WebLinkPresenter = presenter

    /**
     * Stays null until initUi runs, so setEmptyState skips the app bar update before that.
     */
    var appBarBehaviourController: AppBarBehaviourController? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        requireBinder().toolbar.setNavigationOnClickListener { presenter.onClickBack() }
        appBarBehaviourController = AppBarBehaviourController(requireBinder().toolbar)

        with(requireBinder().webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A transparent background lets the views behind the WebView show through while a page
            // loads.
            setBackgroundColor(Color.TRANSPARENT)
        }
        // The processing view's action argument is passed unchanged to the presenter.
        requireBinder().processingView.onActionClick = { presenter.onErrorAction(it) }
    }

    // The scope module only binds the web link data passed in the arguments
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(target, scopesName, { module ->
            module.bind(WebLinkData::class.java).toInstance(data)
        }, isShouldBeClosed)
    }

    override fun loadUrl(url: String) {
        // Progress is shown before navigation starts, and the page stays hidden until
        // onPageFinished clears it.
        setEmptyState(ProcessingState.Progress)
        // A new client starts with canShowPage true, so an error from an earlier load does not
        // hide this one.
        requireBinder().webView.webViewClient = OAuthWebViewClient()
        requireBinder().webView.loadUrl(url)
    }

    override fun onDestroyView() {
        // Destroyed before super, while the binding can still be reached through requireBinder.
        requireBinder().webView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        requireBinder().webView.onPause()
        // pauseTimers is process-wide, not per WebView; onResume restarts the timers in the
        // reverse order.
        requireBinder().webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireBinder().webView.resumeTimers()
        requireBinder().webView.onResume()
    }

    override fun setEmptyState(state: ProcessingState) {
        requireBinder().processingView.state = state
        // The content and the app bar behaviour are enabled only in None. For example, Progress or
        // an error state hides the scroll view and turns the behaviour off.
        requireBinder().webScrollView.show(state == ProcessingState.None)
        appBarBehaviourController?.isBehaviourEnabled = state == ProcessingState.None
    }

    override fun setTitle(title: String) {
        requireBinder().toolbar.title = title
    }

    override fun createViewBinder(inflater: LayoutInflater) = FragmentWebLinkBinding.inflate(inflater)

    inner class OAuthWebViewClient : WebViewClient() {
        // Cleared by a load error and set again when a new navigation is allowed, so an error page
        // is never revealed.
        private var canShowPage: Boolean = true

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The result is ignored here, so a mailto URL that reaches page start is still
            // reported to the presenter.
            processUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // After an error the page stays hidden, and the processing view keeps whatever state
            // the presenter set.
            if (canShowPage) {
                setEmptyState(ProcessingState.None)
                requireBinder().webView.show(true)
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            canShowPage = false
            presenter.onLoadError(errorCode, description)
        }

        fun processUrl(url: String?): Boolean {
            if (url?.startsWith("mailto:") == true) {
                val mailTo = MailTo.parse(url)
                presenter.onMailTo(mailTo.to, mailTo.subject, mailTo.cc, mailTo.body)
                return true
            }
            return false
        }


        // This API 24+ overload turns the request URL into a string and uses the string version.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return shouldOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true keeps the WebView from navigating to a mailto link; other URLs reset
            // canShowPage and load normally.
            if (processUrl(url)) {
                return true
            }

            canShowPage = true

            return false
        }
    }
}
