/*
 * Keeps three class-keyed lookup tables for the Moxy MVP library in this module: view-state
 * providers by presenter class, presenter binders by fragment class, and view-state strategy
 * instances by strategy class. The static block fills them once, when the class is first loaded.
 * The getters hand out those same maps rather than copies, so a change any caller makes is seen by
 * every later caller.
 */
package gpm.tnt_premier.featureVideoDetail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

  /**
   * Each value is a one-element fixed-size list from Arrays.asList, so adding to it throws
   * UnsupportedOperationException.
   */
  public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
  public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
  /**
   * Each strategy class maps to a single instance created in the static block, so every lookup of
   * that class yields the same shared object.
   */
  public static Map<Class<?>, Object> sStrategies = new HashMap<>();

  static {
    
    sViewStateProviders.put(gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter.class, new gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter$$ViewStateProvider());;
    sViewStateProviders.put(gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters.SectionVideosPresenter.class, new gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters.SectionVideosPresenter$$ViewStateProvider());;
    
    // VideoDetailFragment and VideoDetailFragmentFull each get their own binder instance.
    sPresenterBinders.put(gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailFragment.class, Arrays.<Object>asList(new gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailFragment$$PresentersBinder()));;
    sPresenterBinders.put(gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailFragmentFull.class, Arrays.<Object>asList(new gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailFragmentFull$$PresentersBinder()));;
    sPresenterBinders.put(gpm.tnt_premier.featureVideoDetail.sectionVideos.ui.SectionVideosFragment.class, Arrays.<Object>asList(new gpm.tnt_premier.featureVideoDetail.sectionVideos.ui.SectionVideosFragment$$PresentersBinder()));;
    
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());;
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());;
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());;
    sStrategies.put(gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy.class, new gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy());;
  }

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
