/*
 * Registers the Moxy wiring for the root activity in three static maps, each built once in a
 * static initializer. RootPresenter maps to its view-state provider, RootActivity to a one-element
 * list holding its presenter binder, and the add-to-end strategy class to one shared instance. The
 * getters return these same mutable maps, and because the fields are public, outside code can also
 * replace or change them.
 */
package gpm.tnt_premier.featureRoot;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import gpm.tnt_premier.featureRoot.presenters.RootPresenter;
import gpm.tnt_premier.featureRoot.presenters.RootPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureRoot.ui.RootActivity;
import gpm.tnt_premier.featureRoot.ui.RootActivity$$PresentersBinder;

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
        sViewStateProviders.put(RootPresenter.class, new RootPresenter$$ViewStateProvider());
    }

    @SuppressWarnings("all")
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, List<Object>> sPresenterBinders;

    static {
        sPresenterBinders = new HashMap<Class<?>, List<Object>>();
        // The list from Arrays.asList is fixed-size, so no further binders can be appended to it.
        sPresenterBinders.put(RootActivity.class, (List) Arrays.asList(new Object[]{ new RootActivity$$PresentersBinder() }));
    }

    @SuppressWarnings("all")
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

    public static Map<Class<?>, Object> sStrategies;

    static {
        sStrategies = new HashMap<Class<?>, Object>();
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

}
