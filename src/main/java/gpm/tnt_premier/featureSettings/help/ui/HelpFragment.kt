/*
 * Shows the help items in a vertical list under a toolbar and forwards item clicks and the back
 * button to HelpPresenter. The presenter is injected into the field and handed to the MVP library
 * through providePresenter. setItems calls that come through the view state replace the adapter's
 * content.
 */
package gpm.tnt_premier.featureSettings.help.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter
import gpm.tnt_premier.featureSettings.databinding.FragmentHelpBinding
import gpm.tnt_premier.featureSettings.help.presenters.HelpPresenter
import gpm.tnt_premier.featureSettings.help.presenters.HelpView
import javax.inject.Inject

class HelpFragment : BaseViewBindingFragment<FragmentHelpBinding>(), HelpView {

    companion object {
        fun newInstance(): HelpFragment {
            return HelpFragment()
        }
    }

    /**
     * providePresenter returns this lateinit field, so injection must finish before the library
     * asks for the presenter. Reading it earlier throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: HelpPresenter

    /**
     * The lambda reads presenter only when a click happens, so the adapter can be created before
     * injection.
     */
    private val itemsAdapter = SettingsAdapter({ presenter.onItemClick(it) })

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        requireBinder().recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = itemsAdapter
        }
        requireBinder().toolbar.setNavigationOnClickListener {
            presenter.onClickBack()
        }
    }

    override fun setItems(items: List<SettingsTargetItem>) {
        itemsAdapter.replaceNoAnim(items)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentHelpBinding {
        return FragmentHelpBinding.inflate(inflater)
    }

    @ProvidePresenter
    fun providePresenter(): HelpPresenter {
        return presenter
    }
}
