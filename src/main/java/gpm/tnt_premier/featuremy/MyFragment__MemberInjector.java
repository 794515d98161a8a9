/*
 * Fills the presenter field of a MyFragment with a MyPresenter resolved from the given scope.
 */
package gpm.tnt_premier.featuremy;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyFragment__MemberInjector implements MemberInjector<MyFragment> {

    @Override
    public void inject(MyFragment target, Scope scope) {
        target.presenter = scope.getInstance(MyPresenter.class);
    }
}
