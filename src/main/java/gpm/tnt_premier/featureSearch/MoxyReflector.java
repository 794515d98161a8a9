/*
 * Holds the Moxy lookup tables for the search feature. A static initializer fills three maps once,
 * when the class is first used. The getters return those same maps rather than copies, so any
 * change made through them is seen by every later caller.
 */
package gpm.tnt_premier.featureSearch;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy;
import gpm.tnt_premier.featureSearch.presenters.SearchPresenter;
import gpm.tnt_premier.featureSearch.presenters.SearchPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureSearch.ui.SearchFragment;
import gpm.tnt_premier.featureSearch.ui.SearchFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

    /**
     * Keyed by presenter class, and SearchPresenter is the only entry.
     */
    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by view class, with each value a list of binders; SearchFragment maps to a one-element
     * list.
     */
    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        sViewStateProviders.put(SearchPresenter.class, new SearchPresenter$$ViewStateProvider());
        sPresenterBinders.put(SearchFragment.class, Arrays.<Object>asList(new SearchFragment$$PresentersBinder()));
        // Each strategy is created once here, and the same instance is handed out for its class.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }
}
