/*
 * Creates MyFragment for Toothpick in two steps: construct it with the no-argument constructor,
 * then let the member injector fill its injected fields from the requesting scope.
 */
package gpm.tnt_premier.featuremy;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyFragment__Factory implements Factory<MyFragment> {
    /**
     * One injector is held per factory and reused for every fragment it creates.
     */
    private MemberInjector<MyFragment> memberInjector = new MyFragment__MemberInjector();

    @Override
    public MyFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        MyFragment fragment = new MyFragment();
        // Injection runs after construction, so the presenter field is still unset while the
        // constructor runs.
        memberInjector.inject(fragment, targetScope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
