/*
 * Tells the MVP framework that AllVideoFragment has one LOCAL presenter field named "presenter",
 * with no tag. Through providePresenter, the framework takes the instance already injected into
 * the fragment. Through bind, it writes the managed instance back into that same field.
 */
package gpm.tnt_premier.featureAllVideo.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureAllVideo.presenters.AllVideoPresenter
import java.util.ArrayList

class `AllVideoFragment$$PresentersBinder` : PresenterBinder<AllVideoFragment>() {
    override fun getPresenterFields() =
        ArrayList<PresenterField<AllVideoFragment>>().also {
            with(it) {
                add(presenterBinder())
            }
        }

    inner class presenterBinder : PresenterField<AllVideoFragment>(
        "presenter", PresenterType.LOCAL, null,
        AllVideoPresenter::class.java
    ) {

        override fun bind(target: AllVideoFragment, presenter: MvpPresenter<*>) {
            // The cast is fine because the field is declared with AllVideoPresenter::class.java.
            target.presenter = presenter as AllVideoPresenter
        }

        /**
         * Reads the lateinit field, so injection must happen before the framework asks for the
         * presenter. Otherwise the read throws.
         */
        override fun providePresenter(delegateTarget: AllVideoFragment) = delegateTarget.presenter

    }
}
