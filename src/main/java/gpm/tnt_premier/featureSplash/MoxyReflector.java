/*
 * Holds the static lookup tables that Moxy consults for the splash feature: the view-state
 * provider for SplashPresenter, the presenter binders for SplashActivity, and shared view-state
 * strategy instances keyed by their class. The static block fills all three maps when the class is
 * first loaded. The getters return those same mutable HashMaps, so any change made through one is
 * seen by every caller.
 */
package gpm.tnt_premier.featureSplash;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

    public static Map<Class<?>, Object> sViewStateProviders;
    public static Map<Class<?>, List<Object>> sPresenterBinders;
    public static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(gpm.tnt_premier.featureSplash.presenters.SplashPresenter.class, new gpm.tnt_premier.featureSplash.presenters.SplashPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(gpm.tnt_premier.featureSplash.ui.SplashActivity.class, Arrays.<Object>asList(
            new gpm.tnt_premier.featureSplash.ui.SplashActivity$$PresentersBinder()));

        sStrategies = new HashMap<>();
        // Each strategy class maps to one instance, so every lookup by that class yields the same
        // shared object.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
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
