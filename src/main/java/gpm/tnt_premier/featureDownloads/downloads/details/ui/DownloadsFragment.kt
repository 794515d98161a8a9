/*
 * Shows the downloads screen. An injected DownloadsDetailsPresenter drives it through the
 * DownloadsDetailsView methods, which switch loading, empty state, memory info and toolbar actions
 * on the bound views. initUi prepares the toolbar menu, the list layout and the hidden bottom
 * panel, and initUx then passes back, menu and find clicks to the presenter. The menu must be
 * inflated in initUi before any showDeleteAll, showPauseAll or showResumeAll call, because those
 * methods look up their items in it.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.setProgressFloat
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.syncBottomPanel
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.databinding.FragmentDownloadsBinding
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.common.models.FindItem
import gpm.tnt_premier.featureDownloads.downloads.details.models.DisplayText
import gpm.tnt_premier.featureDownloads.downloads.details.models.MemoryInfo
import gpm.tnt_premier.featureDownloads.downloads.details.presenters.DownloadsDetailsPresenter
import gpm.tnt_premier.featureDownloads.downloads.details.presenters.DownloadsDetailsView

import javax.inject.Inject

class DownloadsFragment : BaseViewBindingFragment<FragmentDownloadsBinding>(),
    DownloadsDetailsView, InfoBottomDialogFragment.InteractListener {

    companion object {
        fun newInstance(): DownloadsFragment = DownloadsFragment()
    }

    /**
     * This field is filled by injection and then handed to the presenter delegate through
     * providePresenter, so the injected instance is the one bound to this view.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: DownloadsDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): DownloadsDetailsPresenter = presenter

    /**
     * The format string takes total space first and free space second. The progress value fills
     * the bar, and the bottom panel that initUi hid is shown here.
     */
    override fun setMemoryInfo(memoryInfo: MemoryInfo) = with(requireBinder()) {
        tvMemory.text = getString(R.string.downloads_device_memory_info, memoryInfo.totalSpace, memoryInfo.freeSpace)
        progressBarMemory.setProgressFloat(memoryInfo.progress)
        bottomPanel.show(true)
    }

    /**
     * The presenter supplies the empty-state label and the text of the button that starts a
     * search.
     */
    override fun setDisplayText(displayText: DisplayText) {
        with(requireBinder()) {
            tvEmpty.text = displayText.emptyText
            btnEmpty.text = displayText.emptyFind
            FindItem(displayText.findMore)
        }
    }

    override fun setLoading(isLoading: Boolean) = with(requireBinder()) {
        progressLoading.show(isLoading)
    }

    /**
     * The empty group and the list are never visible together. When the screen is empty, the app
     * bar is expanded and the bottom panel is animated back to offset 0, so neither stays pushed
     * off screen when there is nothing to scroll.
     */
    override fun setEmpty(isEmpty: Boolean) = with(requireBinder()) {
        groupEmpty.show(isEmpty)
        recyclerView.show(!isEmpty)

        if (isEmpty) {
            appBar.setExpanded(true, true)
            bottomPanel.animate().translationY(0f)
        }
    }

    override fun setDownloadItems(items: List<DownloadsItem>) {
    }

    override fun showDeleteAll(isShow: Boolean) = with(requireBinder()) {
        toolbar.menu
            .findItem(R.id.menu_downloads_delete_all)
            .isVisible = isShow
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun showPauseAll(isShow: Boolean) = with(requireBinder()) {
        toolbar.menu
            .findItem(R.id.menu_downloads_pause_all)
            .isVisible = isShow
    }

    override fun showResumeAll(isShow: Boolean) = with(requireBinder()) {
        toolbar.menu
            .findItem(R.id.menu_downloads_resume_all)
            .isVisible = isShow
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadsBinding =
        FragmentDownloadsBinding.inflate(inflater)

    override fun initUi(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.initUi(savedInstanceState)

            toolbar.inflateMenu(R.menu.fragment_downloads)
            // Every menu click is passed to the presenter by its item id and reported as handled
            // by returning true.
            toolbar.setOnMenuItemClickListener { menuItem ->
                presenter.onMenuItemClick(menuItem.itemId)
                true
            }

            recyclerView.layoutManager = LinearLayoutManager(activity)
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            FindItem(getString(R.string.downloads_find_more))

            // The panel starts hidden, and only setMemoryInfo shows it.
            bottomPanel.show(false, false)
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.initUx(savedInstanceState)

            toolbar.setNavigationOnClickListener { presenter.onClickBack() }
            btnEmpty.setOnClickListener { presenter.onFindClick() }

            appBar.syncBottomPanel(bottomPanel)
        }
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {}

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {}
}
