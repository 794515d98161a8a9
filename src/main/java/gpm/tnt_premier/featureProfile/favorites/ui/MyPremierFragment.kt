/*
 * Shows either a sections area or a sign-in prompt, switched by presenter callbacks through the
 * view methods. Pull-to-refresh forwards to the presenter, which reports progress back through
 * showSwipeRefresh. The title passed to newInstance is held as a fragment argument and bound into
 * the injection scope by moduleProvider. That module replaces whatever provider the caller passes
 * to inject.
 */
package gpm.tnt_premier.featureProfile.favorites.ui

import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.common.di.Title
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureProfile.databinding.FragmentMyPremierBinding
import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter
import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierView
import gpm.tnt_premier.navigation.models.BottomBarFragment

import toothpick.config.Module

import javax.inject.Inject

@Deprecated(message = "not use")
class MyPremierFragment :
    BaseViewBindingFragment<FragmentMyPremierBinding>(),
    BottomBarFragment,
    MyPremierView {

    /**
     * Written by newInstance right after construction and read only when moduleProvider runs
     * during injection.
     */
    private var title: String by argumentDelegate()

    @Inject
    @InjectPresenter
    lateinit var presenter: MyPremierPresenter

    /**
     * Stays null until initUi runs, so setSectionsShown skips the behaviour toggle if it is called
     * earlier.
     */
    private var appBarBehaviourController: AppBarBehaviourController? = null

    // Binds the screen title into the injection scope
    private val moduleProvider: (Module) -> Unit

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        appBarBehaviourController = AppBarBehaviourController(
            requireBinder().toolbar
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().swipeRefresh.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // Ignores the moduleProvider argument and passes this fragment's own, so the scope always
        // gets the title binding.
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    /**
     * Scrolls the content back to the top and fully expands the app bar, animating both.
     */
    override fun onBottomScreenRecreate(): Boolean {
        requireBinder().nestedScrollView.smoothScrollTo(0, 0)
        requireBinder().appBar.setExpanded(true, true)
        return true
    }

    /**
     * Hands Moxy the instance already field-injected, so the binder's providePresenter returns
     * this same object.
     */
    @ProvidePresenter
    fun providePresenter(): MyPremierPresenter = presenter

    /**
     * With true, sections show, the sign-in group hides and the app bar behaviour is on; with
     * false, all three flip.
     */
    fun setSectionsShown(isSectionShown: Boolean) {
        appBarBehaviourController?.isBehaviourEnabled = isSectionShown
        requireBinder().groupSections.show(isSectionShown)
        requireBinder().groupAuth.show(isSectionShown.not())
    }

    override fun showAuthPrompt() {
        setSectionsShown(isSectionShown = false)
        // Refresh is blocked while the prompt is shown; showSections turns it back on.
        requireBinder().swipeRefresh.isEnabled = false
        requireBinder().appBar.setExpanded(true, true)
    }

    override fun showSections() {
        setSectionsShown(isSectionShown = true)
        requireBinder().swipeRefresh.isEnabled = true
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        requireBinder().swipeRefresh.isRefreshing = isShow
    }

    override fun showTitle(title: String) {
        requireBinder().toolbar.title = title
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentMyPremierBinding {
        return FragmentMyPremierBinding.inflate(inflater)
    }

    companion object {
        fun newInstance(title: String): MyPremierFragment {
            val fragment = MyPremierFragment()
            // Setting title after construction still works because moduleProvider reads it only
            // when the lambda is invoked.
            fragment.title = title
            return fragment
        }
    }

    init {
        // Built in init so the lambda captures this fragment; it binds the current title as a
        // String qualified by Title.
        moduleProvider = {
            it.bind(String::class.java).withName(Title::class.java).toInstance(title)
        }
    }
}
