/*
 * Fragment that loads one URL, passed through newInstance, into a WebView with JavaScript and DOM
 * storage on, and finishes the hosting activity when the toolbar's navigation is pressed.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import gpm.tnt_premier.databinding.FragmentWebviewBinding
import gpm.tnt_premier.handheld.presentationlayer.fragments.AbstractViewBindingFragment

class WebViewFragment : AbstractViewBindingFragment<FragmentWebviewBinding>() {

    override fun createViewBinder(inflater: LayoutInflater): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which is still passed to loadUrl.
        val argLink: String = requireArguments().getString(EXTRA_LINK) ?: ""
        binder!!.apply {
            // Finishes the whole activity rather than just removing this fragment.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            webView.apply {
                // Setting a WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                loadUrl(argLink)
            }
        }
    }

    companion object {
        private const val EXTRA_LINK = "extra_link"
        fun newInstance(link: String): WebViewFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_LINK, link)
            val fragment = WebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
