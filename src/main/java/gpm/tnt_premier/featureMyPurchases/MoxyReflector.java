/*
 * Provides class-keyed lookup tables for the Moxy library. One maps presenter classes to view
 * state providers, one maps fragment classes to lists of presenter binders, and one maps each
 * strategy class to a single shared strategy instance. The static initializer fills all three maps
 * once, when the class loads. The getters return those same map objects, so a change made through
 * a getter is seen by every later caller.
 */
package gpm.tnt_premier.featureMyPurchases;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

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
        // The map holds exactly these two presenter entries; looking up any other class in this
        // HashMap returns null.
        sViewStateProviders.put(
            gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters.CancelSubsPresenter.class,
            new gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters.CancelSubsPresenter$$ViewStateProvider());
        sViewStateProviders.put(
            gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter.class,
            new gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();

        // Values are lists so that a fragment can have several binders; MySubscriptionsFragment
        // has one. The Object cast makes Arrays.asList yield a fixed-size List<Object>.
        sPresenterBinders.put(
            gpm.tnt_premier.featureMyPurchases.subsciptions.ui.MySubscriptionsFragment.class,
            Arrays.asList(
                (Object) new gpm.tnt_premier.featureMyPurchases.subsciptions.ui.MySubscriptionsFragment$$PresentersBinder()
            )
        );

        sStrategies = new HashMap<>();
        // One instance per strategy class, shared by every lookup of that class.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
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
