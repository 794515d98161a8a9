/*
 * Tells the presenter framework about the activity's one presenter field. It marks the field LOCAL
 * with no tag and writes the presenter back into DeepLinkResolverActivity.presenter. The instance
 * it provides is the one already injected into the activity.
 */
package gpm.tnt_premier.featureDeepLinkResolver.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureDeepLinkResolver.presenters.DeepLinkResolverPresenter

class `DeepLinkResolverActivity$$PresentersBinder` :
        PresenterBinder<DeepLinkResolverActivity>() {
    override fun getPresenterFields() =
            mutableListOf<PresenterField<DeepLinkResolverActivity>>().apply {
                add(presenterBinder())
            }

    inner class presenterBinder : PresenterField<DeepLinkResolverActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DeepLinkResolverPresenter::class.java
    ) {
        override fun bind(view: DeepLinkResolverActivity, presenter: MvpPresenter<*>) {
            view.presenter = presenter as DeepLinkResolverPresenter
        }

        override fun providePresenter(view: DeepLinkResolverActivity) = view.presenter
    }
}
