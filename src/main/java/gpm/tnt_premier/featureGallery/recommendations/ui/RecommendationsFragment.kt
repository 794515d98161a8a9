/*
 * Hosts the recommendations gallery. It gets its params through newInstance and binds them into
 * its Toothpick scope, so the presenter is built with them. It shows the presenter's result as a
 * nested gallery section fragment in its container, or empties that container when there is
 * nothing to show.
 */
package gpm.tnt_premier.featureGallery.recommendations.ui

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.clearFragment
import gpm.tnt_premier.featureBase.ui.extensions.replaceFragment
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.recommendations.models.RecommendationsParams
import gpm.tnt_premier.featureGallery.recommendations.presenters.RecommendationsPresenter
import gpm.tnt_premier.featureGallery.recommendations.presenters.RecommendationsView
import gpm.tnt_premier.featureGallery.sections.ui.GallerySectionFragment
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import javax.inject.Inject
import toothpick.config.Module

class RecommendationsFragment : BaseFragment(), RecommendationsView {

    /**
     * Set only through newInstance; inject reads it, so it must be assigned before the fragment is
     * injected.
     */
    private var params: RecommendationsParams by argumentDelegate()

    @InjectPresenter
    @Inject
    lateinit var presenter: RecommendationsPresenter

    override val layout = R.layout.fragment_recommendations


    /**
     * Gives Moxy the injected instance rather than a new one, so the presenter has the bound
     * params.
     */
    @ProvidePresenter
    fun providePresenter(): RecommendationsPresenter = presenter

    override fun <V> inject(target: V, scopesName: List<String>, moduleProvider: (Module) -> Unit, isShouldBeClosed: (String) -> Boolean) {
        // Passes a module provider that binds this fragment's params as the RecommendationsParams
        // instance.
        super.inject(target, scopesName, {
            it.bind(RecommendationsParams::class.java).toInstance(params)
        }, isShouldBeClosed)
    }


    override fun updateGallery(gallerySectionInfo: GallerySectionInfo?) {
        // Null means there are no recommendations, so the nested fragment is removed instead of
        // showing an empty section.
        if (gallerySectionInfo == null)
            clearFragment(R.id.container)
        else
            replaceFragment(
                R.id.container,
                GallerySectionFragment.newInstance(gallerySectionInfo, "recommendations")
            )
    }


    companion object {
        fun newInstance(params: RecommendationsParams): RecommendationsFragment {
            val fragment = RecommendationsFragment()
            fragment.params = params
            return fragment
        }
    }
}
