/*
 * Holds three class-keyed registries that are filled once when the class initializes: a view state
 * provider for HistoryUmaDetailPresenter, a one-element binder list for HistoryUmaDetailFragment,
 * and a shared OneExecutionStateStrategy instance keyed by its own class. The getters return the
 * same map objects, so a change made through any of them is seen by every later caller.
 */
package gpm.tnt_premier.featureHistory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Values are lists so that one class can carry several binders; the fragment registered here
     * has one.
     */
    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {

        sViewStateProviders.put(gpm.tnt_premier.featureHistory.details.presenters.HistoryUmaDetailPresenter.class, new gpm.tnt_premier.featureHistory.details.presenters.HistoryUmaDetailPresenter$$ViewStateProvider());

        sPresenterBinders.put(gpm.tnt_premier.featureHistory.details.ui.HistoryUmaDetailFragment.class, Arrays.<Object>asList(new gpm.tnt_premier.featureHistory.details.ui.HistoryUmaDetailFragment$$PresentersBinder()));

        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());

    }

    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

}
