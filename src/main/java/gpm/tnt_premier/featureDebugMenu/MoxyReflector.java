/*
 * Holds three static lookup tables for the Moxy MVP setup: presenter class to its view state
 * provider, fragment class to its presenter binders, and strategy class to a shared strategy
 * instance. A static initializer fills them once when the class loads. Each getter returns that
 * same map object, so all callers share one table.
 */
package gpm.tnt_premier.featureDebugMenu;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuPresenter;
import gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDebugMenu.ui.DebugMenuFragment;
import gpm.tnt_premier.featureDebugMenu.ui.DebugMenuFragmentPresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("\n"
      + "        VisibilityModifier,\n"
      + "        HidingField,\n"
      + "        UnnecessaryLocalVariable,\n"
      + "        f")
public class MoxyReflector {

  /**
   * Declared as raw HashMaps so that the getters can return them as generically typed Maps through
   * unchecked conversion.
   */
  private static HashMap viewStateProviders = new HashMap<Class<?>, Object>();
  private static HashMap presenterBinders = new HashMap<Class<?>, List<Object>>();
  private static HashMap strategies = new HashMap<Class<?>, Object>();

  public static Map<Class<?>, Object> getViewStateProviders() {
    return viewStateProviders;
  }

  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return presenterBinders;
  }

  public static Map<Class<?>, Object> getStrategies() {
    return strategies;
  }

  static {
    viewStateProviders.put(DebugMenuPresenter.class, new DebugMenuPresenter$$ViewStateProvider());

    // Arrays.asList gives a fixed-size list, so this fragment's binder list cannot grow or shrink
    // later.
    presenterBinders.put(DebugMenuFragment.class, Arrays.asList(
        new DebugMenuFragmentPresentersBinder()
    ));

    strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
  }
}
