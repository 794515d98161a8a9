/*
 * Tells the MVP library how to fill the fragment's presenter field. It reports one LOCAL field
 * named "presenter" of type PassMediaWebPresenter.
 */
package gpm.tnt_premier.featureAuth.ui.pmWeb

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter

import java.util.ArrayList

open class `PassMediaWebFragment$$PresentersBinder` :
    PresenterBinder<PassMediaWebFragment>() {
    override fun getPresenterFields(): List<PresenterField<PassMediaWebFragment>> =
        ArrayList<PresenterField<PassMediaWebFragment>>().apply { add(presenterBinder()) }

    /**
     * No tag is given (null), so the library uses its default key for this local presenter.
     */
    open inner class presenterBinder : PresenterField<PassMediaWebFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PassMediaWebPresenter::class.java
    ) {
        override fun bind(target: PassMediaWebFragment, presenter: MvpPresenter<*>) {
            // The cast fails if the library passes any other presenter type.
            target.presenter = presenter as PassMediaWebPresenter
        }

        /**
         * The library asks for the presenter here, so it takes the instance already injected into
         * the fragment's field.
         */
        override fun providePresenter(target: PassMediaWebFragment): MvpPresenter<*> =
            target.presenter
    }
}
