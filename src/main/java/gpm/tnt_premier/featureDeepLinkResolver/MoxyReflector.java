/*
 * Holds this feature's Moxy lookup tables, each keyed by class. DeepLinkResolverPresenter maps to
 * its view state provider. DeepLinkResolverActivity maps to a one-element list holding its
 * presenters binder. The strategies map stays empty. The static block fills all three maps once,
 * when the class loads, and the getters return those same mutable maps rather than copies.
 */
package gpm.tnt_premier.featureDeepLinkResolver;

import gpm.tnt_premier.featureDeepLinkResolver.presenters.DeepLinkResolverPresenter;
import gpm.tnt_premier.featureDeepLinkResolver.presenters.DeepLinkResolverPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDeepLinkResolver.ui.DeepLinkResolverActivity;
import gpm.tnt_premier.featureDeepLinkResolver.ui.DeepLinkResolverActivity$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feature featureDeepLinkResolver
 * <p>
 * Contains code for fast access to components of Moxy architecture - ViewState's and Presenters
 */
public class MoxyReflector {
    public static Map<Class<?>, Object> sViewStateProviders;
    public static Map<Class<?>, List<Object>> sPresenterBinders;
    public static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(DeepLinkResolverPresenter.class, new DeepLinkResolverPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Arrays.asList wraps the array, so this binder list has a fixed size and cannot be added
        // to.
        sPresenterBinders.put(DeepLinkResolverActivity.class, Arrays.asList(new Object[]{new DeepLinkResolverActivity$$PresentersBinder()}));

        sStrategies = new HashMap<>();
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
