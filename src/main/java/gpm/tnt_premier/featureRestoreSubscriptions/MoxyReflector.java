/*
 * Registers the Moxy wiring for the restore-subscriptions screen in three static lookup tables,
 * each filled once by a static initializer when the class is first loaded. The tables map a
 * presenter class to its view-state provider, a view class to its list of presenter binders, and a
 * strategy class to one shared strategy instance. Callers read them through the getters, which
 * return the same mutable maps rather than copies.
 */
package gpm.tnt_premier.featureRestoreSubscriptions;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsPresenter;
import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsPresenterViewStateProvider;
import gpm.tnt_premier.featureRestoreSubscriptions.ui.RestoreSubscriptionsFragment;
import gpm.tnt_premier.featureRestoreSubscriptions.ui.RestoreSubscriptionsFragmentPresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

    @SuppressWarnings("all")
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    public static Map<Class<?>, Object> sViewStateProviders;

    static {
        sViewStateProviders = new HashMap<Class<?>, Object>();
        sViewStateProviders.put(RestoreSubscriptionsPresenter.class, new RestoreSubscriptionsPresenterViewStateProvider());
    }

    @SuppressWarnings("all")
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, List<Object>> sPresenterBinders;

    static {
        sPresenterBinders = new HashMap<Class<?>, List<Object>>();
        // Arrays.asList gives a fixed-size list, so adding another binder to this entry later
        // would throw UnsupportedOperationException; the raw cast only makes the list fit the
        // List<Object> value type.
        sPresenterBinders.put(RestoreSubscriptionsFragment.class, (List) Arrays.asList(new Object[]{ new RestoreSubscriptionsFragmentPresentersBinder() }));
    }

    @SuppressWarnings("all")
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

    public static Map<Class<?>, Object> sStrategies;

    static {
        sStrategies = new HashMap<Class<?>, Object>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    }

}
