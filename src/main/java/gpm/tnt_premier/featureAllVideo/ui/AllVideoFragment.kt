/*
 * Hosts a screen of video tabs and sub-tabs whose content is shown in a nested container, with the
 * presenter driving what is shown. newInstance stores the title, url and feedId through
 * argumentDelegate. inject then binds them into the dependency scope as named strings, so the
 * injected AllVideoPresenter can read them. Tab clicks, retry clicks and visibility changes go to
 * the presenter. The presenter calls back through the AllVideoView methods at the end of the
 * class. The wasViewHidden flag is shared by onHiddenChanged and onResume, so the presenter is
 * resumed only while the fragment is visible.
 */
package gpm.tnt_premier.featureAllVideo.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.common.di.ItemId
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.featureAllVideo.databinding.FragmentAllVideoBinding
import gpm.tnt_premier.featureAllVideo.models.SubTabItemModel
import gpm.tnt_premier.featureAllVideo.models.TabItemModel
import gpm.tnt_premier.featureAllVideo.presenters.AllVideoPresenter
import gpm.tnt_premier.featureAllVideo.presenters.AllVideoView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.models.BottomBarFragment
import gpm.tnt_premier.navigation.models.galleries.AllVideosParams
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import toothpick.config.Module

class AllVideoFragment : BaseViewBindingFragment<FragmentAllVideoBinding>(), AllVideoView, BottomBarFragment {

    companion object {

        fun newInstance(allVideosParams: AllVideosParams?) =
            AllVideoFragment().apply {
                // A null params object gives an empty string for all three arguments, not null.
                title = allVideosParams?.title ?: ""
                url = allVideosParams?.url ?: ""
                feedId = allVideosParams?.feedId ?: ""
            }
    }

    /**
     * This flag is set by onHiddenChanged and read by onResume. It starts as false, so the first
     * onResume always resumes the presenter.
     */
    @JvmField
    var wasViewHidden: Boolean = false

    private var title: String by argumentDelegate()
    private var url: String by argumentDelegate()
    private var feedId: String by argumentDelegate()

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: AllVideoPresenter

    override fun createViewBinder(inflater: LayoutInflater): FragmentAllVideoBinding =
        FragmentAllVideoBinding.inflate(inflater)

    override fun initUx(savedInstanceState: Bundle?) {
        requireBinder().let { v ->
            super.initUx(savedInstanceState)
            // The alreadySelected flag is passed through, so the presenter decides what a re-tap
            // on the current tab does. The position argument is ignored.
            v.tabLayout.onTabSelectedListener = { tabItem, _, alreadySelected ->
                presenter.onClickTabItem(tabItem, alreadySelected)
            }
            v.subTabLayout.onTabSelectedListener = { tabItem, _, alreadySelected ->
                presenter.onClickSubTab(tabItem, alreadySelected)
            }
            v.processingView.onActionClick = { presenter.onClickRetry() }
        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The three arguments are bound as String under the ItemId, Url and Title qualifiers. The
        // presenter's constructor can ask for them by qualifier. Note that feedId is the one bound
        // under ItemId.
        super.inject(target, scopesName, {
            it.bind(String::class.java).withName(ItemId::class.java).toInstance(feedId)
            it.bind(String::class.java).withName(Url::class.java).toInstance(url)
            it.bind(String::class.java).withName(Title::class.java).toInstance(title)
        }, isShouldBeClosed)
    }

    override fun onBottomScreenRecreate(): Boolean {
        // достаем и пытаемся вызвать метод еще у вложенного фрагмента
        (childFragmentManager.fragments.firstOrNull() as? BottomBarFragment)?.onBottomScreenRecreate()
        // Expands the collapsed app bar with animation, after the child fragment has handled the
        // same event. It always reports the event as handled.
        requireBinder().apply {
            appBar.setExpanded(true, true)
        }
        return true
    }

    override fun onBottomScreenSelected() {
        presenter.onScreenSelected()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        wasViewHidden = hidden
        // Hiding pauses the presenter and showing resumes it, so each visibility change yields one
        // matching call.
        if (hidden) {
            presenter.onPause()
        } else {
            presenter.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // If the activity resumes while this fragment is hidden, the presenter is not resumed
        // here. The call comes later, from onHiddenChanged(false).
        if (!wasViewHidden) presenter.onResume()
    }

    override fun provideNavigator(activity: FragmentActivity): FlowNavigator {
        // Child screens are placed in fragmentContainer via childFragmentManager. Its first
        // fragment is the one onBottomScreenRecreate forwards to.
        return FlowNavigator(activity, gpm.tnt_premier.featureAllVideo.R.id.fragmentContainer, childFragmentManager)
    }

    override fun setProcessingState(state: ProcessingState) {
        requireBinder().run {
            // Both tab bars stay visible only in the None state. Any other processing state hides
            // them while processingView displays it.
            val isNone = state is ProcessingState.None
            processingView.state = state
            tabLayout.show(isNone)
            subTabLayout.show(isNone)
        }
    }

    override fun showSubTabs(tabs: List<SubTabItemModel>) {
        requireBinder().subTabLayout.items = tabs
    }

    override fun showTabs(tabs: List<TabItemModel>) {
        requireBinder().tabLayout.items = tabs
    }

    override fun showTitle(title: String) {
        requireBinder().toolbar.title = title
    }
}
