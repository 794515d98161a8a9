/*
 * Registers the Moxy lookup tables for the playback module: one view-state provider for
 * UmaPlaybackPresenter, one presenter binder for UmaPlaybackFragment and two shared strategy
 * instances, all filled by the static block when the class is first loaded.
 */
package gpm.tnt_premier.featureUmaPlayback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

  public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
  public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
  public static Map<Class<?>, Object> sStrategies = new HashMap<>();

  static {
    
    sViewStateProviders.put(gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackPresenter.class, new gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackPresenter$$ViewStateProvider());;
    
    sPresenterBinders.put(gpm.tnt_premier.featureUmaPlayback.ui.UmaPlaybackFragment.class, Arrays.<Object>asList(new gpm.tnt_premier.featureUmaPlayback.ui.UmaPlaybackFragment$$PresentersBinder()));;
    
    // Only these two strategies are registered here, so a get for any other strategy class on this
    // map returns null, as HashMap.get does for an absent key.
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());;
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());;
  }

  /**
   * The same mutable map is returned on every call.
   */
  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return sPresenterBinders;
  }

  public static Map<Class<?>, Object> getViewStateProviders() {
    return sViewStateProviders;
  }

  public static Map<Class<?>, Object> getStrategies() {
    return sStrategies;
  }

}
