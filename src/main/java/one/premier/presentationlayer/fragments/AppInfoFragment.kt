/*
 * Shows the app-info screen as a list. The injected presenter pushes InfoItem lists through
 * showItems into an adapter built from header, item and footer delegates, and drives the
 * processing view through hideProgress and resetProgress. The fragment binds itself as AppInfoView
 * in its DI module, which is how the presenter reaches it. The adapter is attached in
 * onViewCreated and detached in onDestroyView, and the methods that use requireBinding are meant
 * to run between those two calls.
 */
package one.premier.presentationlayer.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import appinfo.AppInfoView
import base.BaseFragment
import base.BasePresenter
import base.FragmentCompanion
import bindings.DataSources
import compat.FocusCompat
import gpm.tnt_premier.featuremy.featureappinfo.presention.AppInfoPresenter
import infocells.FooterDelegate
import infocells.HeaderDelegate
import infocells.ItemDelegate
import infolist.InfoAdapter
import infolist.InfoItem
import javax.inject.Inject
import toothpick.config.Module
import tracking.trackScreenView

class AppInfoFragment : BaseFragment(), AppInfoView {

    companion object : FragmentCompanion()

    @Inject
    lateinit var presenter: AppInfoPresenter

    /**
     * The adapter is created on first use and then kept for the fragment's lifetime. onDestroyView
     * only clears the RecyclerView's reference to it, so the same adapter is reattached when the
     * view is recreated.
     */
    private val adapter by lazy {
        InfoAdapter(HeaderDelegate(), ItemDelegate(), FooterDelegate())
    }

    override fun createPresenter(): BasePresenter = presenter

    /**
     * The predicate passed up is true for every scope name except "activity scope", and it
     * replaces the one received. The module binds this fragment as AppInfoView, so the presenter's
     * view dependency resolves to it.
     */
    override fun configureModules(
        parentScopes: List<String>?,
        shouldBeClosed: (String) -> Boolean,
        moduleProvider: (Module) -> Unit
    ) = super.configureModules(parentScopes, { it != "activity scope" }) {
            it.bind(AppInfoView::class.java).toInstance(this@AppInfoFragment)
        }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        DataSources.inflate(inflater)

    override fun showItems(items: List<InfoItem>) {
        adapter.submitList(items)
    }

    override fun hideProgress() {
        (requireBinding() as DataSources).processingView.hide()
    }

    override fun resetProgress() {
        (requireBinding() as DataSources).processingView.setLoading(false)
    }

    override fun onDestroyView() {
        (requireBinding() as DataSources).rvAppInfoList.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        trackScreenView("me/info/about")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding() as DataSources
        binding.rvAppInfoList.adapter = adapter
        (requireBinding() as DataSources).rvAppInfoList.apply {
            // On API 26 and later, focus is turned off through FocusCompat. Older versions only
            // clear isFocusable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FocusCompat.disableFocus(this)
            } else {
                isFocusable = false
            }
        }
    }
}
