/*
 * Tells Moxy that VideoDetailFragment has one LOCAL presenter field named presenter, of type
 * VideoDetailPresenter and with no tag. providePresenter hands over the fragment's injected
 * presenter, and bind writes the presenter Moxy keeps back into that field.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter
import java.util.ArrayList

class `VideoDetailFragment$$PresentersBinder` : PresenterBinder<VideoDetailFragment>() {

    inner class presenterBinder : PresenterField<VideoDetailFragment>("presenter", PresenterType.LOCAL, null, VideoDetailPresenter::class.java) {

        /**
         * The cast assumes that Moxy only passes the VideoDetailPresenter returned by
         * providePresenter.
         */
        override fun bind(fragment: VideoDetailFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as VideoDetailPresenter
        }

        override fun providePresenter(fragment: VideoDetailFragment): MvpPresenter<*> {
            return fragment.presenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<VideoDetailFragment>> {
        val lst = ArrayList<PresenterField<VideoDetailFragment>>()
        lst.add(presenterBinder())
        return lst
    }
}
