/*
 * Keeps static class-keyed registries for this module: SingleSubscriptionFragment maps to a
 * one-element list holding its presenter binder, SingleSubscriptionPresenter maps to its view
 * state provider, and two strategy classes each map to one shared instance. The getters return the
 * same public mutable maps, so a change made through one is seen by every caller.
 */
package gpm.tnt_premier.featureSingleSubscription;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter;
import gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment;
import gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector
{

    public static Map<Class<?>, List<Object>> getPresenterBinders()
    {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getViewStateProviders()
    {
        return sViewStateProviders;
    }

    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    static
    {
        sViewStateProviders.put(SingleSubscriptionPresenter.class, new SingleSubscriptionPresenter$$ViewStateProvider());
        sPresenterBinders.put(SingleSubscriptionFragment.class, Arrays.asList((Object) new SingleSubscriptionFragment$$PresentersBinder()));
    }

    public static Map<Class<?>, Object> getStrategies()
    {
        return sStrategies;
    }

    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    /**
     * This block must stay below the sStrategies declaration, since static initializers run in
     * textual order and an earlier reference would not compile.
     */
    static
    {
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }
}
