/*
 * Tells the Moxy MVP library how to manage the fragment's one presenter field. It reports that
 * field, gets the presenter from the fragment's own provider method, and writes the created or
 * restored presenter back into the fragment. The field is registered as LOCAL with no tag.
 */
package gpm.tnt_premier.featureAuthByCode.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenter;

import java.util.ArrayList;
import java.util.List;

public class AuthByCodeFragment$$PresentersBinder extends PresenterBinder<AuthByCodeFragment> {
    @Override public List<PresenterField<AuthByCodeFragment>> getPresenterFields() {
        List<PresenterField<AuthByCodeFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<AuthByCodeFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, AuthByCodePresenter.class);
        }

        @Override
        public void bind(AuthByCodeFragment target, MvpPresenter presenter) {target.presenter = (AuthByCodePresenter) presenter;}

        @Override
        public MvpPresenter<?> providePresenter(AuthByCodeFragment target) {return target.providePresenter();}
    }
}
