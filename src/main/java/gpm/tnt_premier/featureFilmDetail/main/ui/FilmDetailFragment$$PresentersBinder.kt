/*
 * Tells the MVP library how to fill FilmDetailFragment's presenter. getPresenterFields returns one
 * descriptor. Its providePresenter asks the fragment for its own instance, and its bind writes the
 * instance it receives back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureFilmDetail.main.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// generated
class `FilmDetailFragment$$PresentersBinder` : PresenterBinder<gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment>() {
  public override fun getPresenterFields(): List<PresenterField<gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment>>  {
    val presenters = arrayListOf<PresenterField<gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment>>()
    presenters.add(presenterBinder())
    return presenters
  }

  /**
   * The descriptor is registered under the field name "presenter" as LOCAL with a null tag, and it
   * is tied to FilmDetailPresenter's class.
   */
  public inner class presenterBinder : PresenterField<gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment>(
      "presenter", PresenterType.LOCAL, null,
      gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailPresenter::class.java) {
    public override fun bind(target: gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment, presenter: MvpPresenter<*>)  {
      // The cast throws ClassCastException if a presenter of any other type is passed in.
      target.presenter =
          presenter as gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailPresenter
    }

    public override fun providePresenter(delegateTo: gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment): MvpPresenter<*>  {
      return delegateTo.providePresenter()
    }
  }
}
