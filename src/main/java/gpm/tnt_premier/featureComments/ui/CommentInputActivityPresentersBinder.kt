/*
 * Tells Moxy which field of CommentInputActivity holds its presenter and how to fill and read it.
 * The one PresenterField describes a LOCAL presenter stored in "presenter", with no tag. bind
 * stores the instance Moxy delivers, and providePresenter returns the already injected field. The
 * activity therefore needs its injection done before Moxy requests the presenter.
 */
package gpm.tnt_premier.featureComments.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureComments.presenters.CommentInputPresenter

public class `CommentInputActivity$$PresentersBinder` : PresenterBinder<CommentInputActivity>() {

    public override fun getPresenterFields(): List<PresenterField<CommentInputActivity>> {
        // Capacity 1 matches the single presenter field.
        val fields = ArrayList<PresenterField<CommentInputActivity>>(1)
        fields.add(presenterBinder())
        return fields
    }

    public inner class presenterBinder : PresenterField<CommentInputActivity>("presenter", PresenterType.LOCAL, null, CommentInputPresenter::class.java) {

        public override fun bind(target: CommentInputActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CommentInputPresenter
        }

        public override fun providePresenter(target: CommentInputActivity): MvpPresenter<*> {
            return target.presenter
        }
    }
}
