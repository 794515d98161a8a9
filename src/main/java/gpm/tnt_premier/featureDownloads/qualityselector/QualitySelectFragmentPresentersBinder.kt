/*
 * Tells Moxy how to attach a QualitySelectPresenter to QualitySelectFragment: one LOCAL field
 * named presenter. Its provider returns the fragment's injected instance, and bind writes the
 * instance back into that field.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `QualitySelectFragment$$PresentersBinder` : PresenterBinder<QualitySelectFragment>() {

    override fun getPresenterFields(): List<PresenterField<QualitySelectFragment>> {
        val presenterInjector: PresenterField<QualitySelectFragment> = presenterBinder()

        return mutableListOf(presenterInjector)
    }


    inner class presenterBinder : PresenterField<QualitySelectFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        QualitySelectPresenter::class.java
    ) {
        override fun bind(target: QualitySelectFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as QualitySelectPresenter
        }

        /**
         * Reads the lateinit field, so injection must finish before Moxy asks for the presenter,
         * or the read throws.
         */
        override fun providePresenter(delegateProvider: QualitySelectFragment): MvpPresenter<*> {
            val presenter = delegateProvider.presenter
            return presenter
        }
    }

}
