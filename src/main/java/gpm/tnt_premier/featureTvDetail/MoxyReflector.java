/*
 * Builds class-keyed lookup tables once, when the class loads: the view-state provider for the TV
 * detail presenter, the presenter binder for its fragment, and one instance of each view-command
 * strategy. The getters return these same mutable maps, so a change made by any caller is seen by
 * every other.
 */
package gpm.tnt_premier.featureTvDetail;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureTvDetail.presenters.TvDetailPresenter;
import gpm.tnt_premier.featureTvDetail.presenters.TvDetailPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureTvDetail.ui.TvDetailFragment;
import gpm.tnt_premier.featureTvDetail.ui.TvDetailFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class was generated
 * All changes to this file will be lost
 */
public class MoxyReflector {

    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Each value is a list, so one view class can map to several binders; here the fragment has
     * one.
     */
    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        sViewStateProviders.put(TvDetailPresenter.class, new TvDetailPresenter$$ViewStateProvider());

        sPresenterBinders.put(TvDetailFragment.class, Arrays.<Object>asList(new TvDetailFragment$$PresentersBinder()));

        // One instance per strategy class, shared by every lookup.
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
