/*
 * Tells Moxy that VideoDetailFragmentFull has one presenter field, a LOCAL VideoDetailPresenter
 * named presenter. Moxy asks providePresenter for the instance, which is the fragment's already
 * injected field, then hands it back through bind, which casts and stores it.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter

class `VideoDetailFragmentFull$$PresentersBinder` :
    PresenterBinder<VideoDetailFragmentFull>() {

    override fun getPresenterFields(): List<PresenterField<VideoDetailFragmentFull>> {
        val result = ArrayList<PresenterField<VideoDetailFragmentFull>>()
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<VideoDetailFragmentFull>(
        "presenter",
        PresenterType.LOCAL,
        null,
        VideoDetailPresenter::class.java,
    ) {

        /**
         * The cast throws ClassCastException if Moxy passes any other presenter type.
         */
        override fun bind(target: VideoDetailFragmentFull, presenter: MvpPresenter<*>) {
            target.presenter = presenter as VideoDetailPresenter
        }

        override fun providePresenter(target: VideoDetailFragmentFull): MvpPresenter<*> {
            return target.presenter
        }
    }
}
