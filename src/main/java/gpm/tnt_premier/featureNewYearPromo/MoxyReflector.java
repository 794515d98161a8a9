/*
 * Exposes static class-keyed registries of presenter binders, view state providers and strategies
 * through getters that return the live maps themselves, so every caller sees and can change the
 * same instances.
 */
package gpm.tnt_premier.featureNewYearPromo;

import gpm.tnt_premier.featureNewYearPromo.ui.NewYearPromoFragment;
import gpm.tnt_premier.featureNewYearPromo.ui.NewYearPromoFragment$$PresentersBinder;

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
        // The static block runs when the class loads, so the single NewYearPromoFragment binder is
        // registered before any getter returns; the other two maps stay empty.
        sPresenterBinders.put(NewYearPromoFragment.class, Arrays.asList((Object) new NewYearPromoFragment$$PresentersBinder()));
    }

    public static Map<Class<?>, Object> getStrategies()
    {
        return sStrategies;
    }

    public static Map<Class<?>, Object> sStrategies = new HashMap<>();
}
