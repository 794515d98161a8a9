/*
 * Hosts the gallery detail screen: a toolbar that shows the title, and a child container for
 * nested screens. Title and params are held through argumentDelegate. During inject they are bound
 * into the Toothpick module, so the presenter's constructor receives them. The injected presenter
 * is then given to Moxy through providePresenter. The toolbar's navigation button reports to the
 * presenter, and showTitle writes the title into the toolbar.
 */
package gpm.tnt_premier.featureGalleryDetail.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureGalleryDetail.databinding.FragmentGalleryDetailBinding
import gpm.tnt_premier.featureGalleryDetail.presenters.GalleryDetailPresenter
import gpm.tnt_premier.featureGalleryDetail.presenters.GalleryDetailView
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams

import javax.inject.Inject

import toothpick.config.Module

@SuppressLint("ValidFragment")
class GalleryDetailFragment : BaseViewBindingFragment<FragmentGalleryDetailBinding>(), GalleryDetailView {

    companion object {
        fun newInstance(title: String?, initData: TabResourceParams) : GalleryDetailFragment {
            val fragment = GalleryDetailFragment()
            // A null title becomes an empty string, because the delegated property is non-null.
            fragment.title = title ?: ""
            fragment.initData = initData
            return fragment
        }
    }

    private var title: String by argumentDelegate()
    private var initData: TabResourceParams by argumentDelegate()

    @Inject
    @InjectPresenter
    lateinit var presenter: GalleryDetailPresenter

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().toolbar.setNavigationOnClickListener { presenter.onClickBack() }
    }

    override fun <V : Any?> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (scope: String) -> Boolean,
    ) {
        // The binding lambda reads initData and title, so newInstance must have set both before
        // injection. The bindings satisfy the presenter's TabResourceParams and String constructor
        // parameters.
        super.inject(target, scopesName, {
            it.bind(TabResourceParams::class.java).toInstance(initData)
            it.bind(String::class.java).toInstance(title)
        }, isShouldBeClosed)
    }

    /**
     * Fragments placed by this navigator go into fragmentContainer through childFragmentManager,
     * inside this fragment rather than the activity.
     */
    override fun provideNavigator(activity: FragmentActivity): FlowNavigator =
        FlowNavigator(
            activity = activity,
            containerId = gpm.tnt_premier.featureGalleryDetail.R.id.fragmentContainer,
            fragmentManager = childFragmentManager,
    )

    @ProvidePresenter
    fun providePresenter(): GalleryDetailPresenter {
        // Returns the field filled by injection, so inject must run before Moxy asks for the
        // presenter; otherwise the lateinit read throws.
        return presenter
    }

    override fun showTitle(title: String) {
        requireBinder().toolbar.title = title
    }

    override fun createViewBinder(inflater: LayoutInflater) =
        FragmentGalleryDetailBinding.inflate(inflater)
}
