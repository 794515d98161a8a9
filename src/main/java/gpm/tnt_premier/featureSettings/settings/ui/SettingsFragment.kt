/*
 * Shows the settings list in a RecyclerView and forwards item clicks, toggles and the toolbar back
 * tap to SettingsPresenter. The presenter answers through SettingsView to fill the list and set
 * the activity result. It is injected and then handed to Moxy through providePresenter, so one
 * instance serves both.
 */
package gpm.tnt_premier.featureSettings.settings.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter
import gpm.tnt_premier.featureSettings.databinding.FragmentSettingsBinding
import gpm.tnt_premier.featureSettings.settings.presenters.SettingsPresenter
import gpm.tnt_premier.featureSettings.settings.presenters.SettingsView
import gpm.tnt_premier.objects.PostModel
import javax.inject.Inject

class SettingsFragment : BaseViewBindingFragment<FragmentSettingsBinding>(), SettingsView {

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: SettingsPresenter

    /**
     * The lambdas read presenter only when an item is clicked or toggled, so the adapter can be
     * built before injection.
     */
    private val itemsAdapter = SettingsAdapter(
        { presenter.onTargetItemClick(it) },
        { item, isToggled -> presenter.onToggleItemToggled(item, isToggled) }
    )

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        requireBinder().recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = itemsAdapter
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().toolbar.setNavigationOnClickListener {
            presenter.onClickBack()
        }
    }

    /**
     * Each call replaces the whole list with the given items.
     */
    override fun setItems(items: List<PostModel>) {
        itemsAdapter.replaceNoAnim(items)
    }

    /**
     * Ignored unless hosted by SettingsActivity; true maps to RESULT_OK and false to
     * RESULT_CANCELED.
     */
    override fun setResult(isSuccess: Boolean) {
        if (activity is SettingsActivity) {
            activity?.setResult(
                if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
            )
        }
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(inflater)

    /**
     * Returns the injected instance instead of letting Moxy create one.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsPresenter = presenter
}
