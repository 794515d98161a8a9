/*
 * Creates the YooKassa restore subscription activity for toothpick. createInstance builds the
 * activity with its no-argument constructor and then has the member injector fill its fields from
 * the scope. The scope is used unchanged, and both annotation flags are false, so the created
 * instance is not bound to a scope or kept as a singleton.
 */
package one.premier.features.billing.presentationlayer.activity;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for toothpick injection */
public final class YoocassaRestoreSubscriptionActivity__Factory implements Factory<one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity> {

    /**
     * One injector per factory, reused for every instance it creates.
     */
    private YoocassaRestoreSubscriptionActivity__MemberInjector memberInjector = new one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity__MemberInjector();

    @Override
    public one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Injection happens after construction, so injected fields are still unset inside the
        // constructor.
        one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity target = new one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity();
        memberInjector.inject(target, targetScope);
        return target;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // No scope annotation is present, so dependencies come from whichever scope the caller
        // passes.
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
