/*
 * Shows one section's downloads as a list and forwards every user action to
 * DownloadsSectionPresenter. The section tag is taken from the fragment arguments, and
 * moduleProvider binds it into the injection module that inject always uses, so the presenter's
 * scope can receive it under the SectionTag name. The presenter is field-injected and then handed
 * to the MVP library through providePresenter. The presenter drives the screen back through the
 * DownloadsSectionView methods, which update the adapter, the processing view and the header
 * arrow, or show a toast.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.common.di.SectionTag
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureDownloads.databinding.FragmentSectionDownloadsBinding
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters.DownloadsAdapter
import gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters.DownloadsItemListener
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionView
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import toothpick.config.Module

class DownloadsSectionFragment : BaseViewBindingFragment<FragmentSectionDownloadsBinding>(), InfoBottomDialogFragment.InteractListener,
    DownloadsSectionView {

    /**
     * Set only by newInstance and read when moduleProvider builds the injection module.
     */
    private var sectionTag by argumentDelegate<String>()

    // Makes the section tag injectable into the presenter's scope
    private val moduleProvider = object : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Binds a String qualified by SectionTag, so sectionTag must already be set when
            // inject runs.
            module.bind(String::class.java).withName(SectionTag::class.java).toInstance(sectionTag)
        }
    }

    @InjectPresenter
    @Inject
    internal lateinit var presenter: DownloadsSectionPresenter

    private val downloadsAdapter = DownloadsAdapter(object : DownloadsItemListener {
        override fun onControl(item: DownloadsItem, controlState: DownloadsItem.ControlState) {
            presenter.onControlClick(item, controlState)
        }

        override fun onDelete(item: DownloadsItem) {
            presenter.onDeleteClick(item)
        }

        override fun onPlay(item: DownloadsItem) {
            presenter.onPlayClick(item)
        }
    })

    /**
     * The function passed in by the caller is never used; moduleProvider is always passed to super
     * in its place.
     */
    override fun <V> inject(target: V, scopesName: List<String>, function: Function1<Module, Unit>, isShouldBeClosed: Function1<String, Boolean>) {
        super.inject(target, scopesName, moduleProvider, isShouldBeClosed)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.initUi(savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = downloadsAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            isNestedScrollingEnabled = false
        }

        binding.headerDownloads.onArrowClick = {
            presenter.onDetailsClick()
        }
    }

    /**
     * Both dialog callbacks pass tag and transitData through unchanged to the presenter.
     */
    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeBtnDialog(tag, transitData)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveBtnDialog(tag, transitData)
    }

    /**
     * Returns the injected field instead of creating a presenter; if injection has not run yet,
     * reading the lateinit property throws UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    internal fun providePresenter(): DownloadsSectionPresenter = presenter

    override fun setDownloadItems(items: List<DownloadsItem>) {
        downloadsAdapter.updateItems(items)
    }

    override fun setProcessingState(state: ProcessingState) {
        requireBinder().processingView.state = state
    }

    override fun showArrowAll(isShow: Boolean) {
        requireBinder().headerDownloads.isArrowVisible = isShow
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentSectionDownloadsBinding =
        FragmentSectionDownloadsBinding.inflate(inflater)

    companion object {

        // The only place shown that sets sectionTag; a fragment created any other way has no tag
        // for moduleProvider to bind.
        fun newInstance(sectionTag: String): DownloadsSectionFragment =
            DownloadsSectionFragment().apply {
                this.sectionTag = sectionTag
            }
    }
}
