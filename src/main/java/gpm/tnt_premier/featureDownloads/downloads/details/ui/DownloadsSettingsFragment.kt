/*
 * Shows the downloads settings list and forwards user input to its presenter. The presenter
 * arrives by injection and is handed to the MVP library through providePresenter. Clicked or
 * toggled list rows call back into the presenter, and the toolbar back button asks it to leave the
 * screen. Every item list the presenter pushes is swapped into the adapter without animation.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter
import gpm.tnt_premier.databinding.FragmentDownloadSettingsBinding
import gpm.tnt_premier.objects.PostModel

import javax.inject.Inject

class DownloadsSettingsFragment :
    BaseViewBindingFragment<FragmentDownloadSettingsBinding>(),
    DownloadsSettingsView {

    companion object {

        fun newInstance(): DownloadsSettingsFragment {
            return DownloadsSettingsFragment()
        }

    }

    @Inject
    @InjectPresenter
    lateinit var presenter: DownloadsSettingsPresenter

    /**
     * Returns the injected field, so this must run only after injection has set it. Reading the
     * lateinit property earlier throws.
     */
    @ProvidePresenter
    fun providePresenter(): DownloadsSettingsPresenter {
        return presenter
    }

    // The presenter is injected after construction, so it is read only when a callback fires
    private val itemsAdapter = SettingsAdapter(
        onTargetItemClick = { presenter.onTargetItemClick(it) },
        onToggleItemToggled = { item, isToggled -> presenter.onToggleItemToggled(item, isToggled) }
    )

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        requireBinder().recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, the list does not pass its scroll events to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
            adapter = itemsAdapter
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().apply {
            toolbar.setNavigationOnClickListener {
                presenter.onClickBack()
            }
        }
    }

    override fun setItems(items: List<PostModel>) {
        itemsAdapter.replaceNoAnim(items)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadSettingsBinding {
        return FragmentDownloadSettingsBinding.inflate(inflater)
    }

}
