/*
 * Serves as a lookup registry for the Moxy MVP library. A static initializer fills three
 * class-keyed maps once, when the class loads, and the getters hand those maps out. View-state
 * providers are keyed by presenter class, presenter binders by view class, and strategy instances
 * by strategy class. As a result, one AddToEndSingleStrategy object is shared by every lookup for
 * that strategy.
 */
package gpm.tnt_premier.featureVodPlayback;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import gpm.tnt_premier.featureVodPlayback.prepare.presenters.PreparePlaybackPresenter;
import gpm.tnt_premier.featureVodPlayback.prepare.presenters.PreparePlaybackPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureVodPlayback.prepare.ui.PreparePlaybackDialogFragment;
import gpm.tnt_premier.featureVodPlayback.prepare.ui.PreparePlaybackDialogFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {
    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // The key is the presenter class, and the value is the object that supplies that
        // presenter's view state.
        sViewStateProviders.put(
                PreparePlaybackPresenter.class,
                new PreparePlaybackPresenter$$ViewStateProvider()
        );
        // Each view class maps to a list of binders, which allows more than one per view;
        // PreparePlaybackDialogFragment registers exactly one.
        sPresenterBinders.put(PreparePlaybackDialogFragment.class,
                Arrays.<Object>asList(
                        new PreparePlaybackDialogFragment$$PresentersBinder()
                )
        );
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    }

    /**
     * Each getter returns the live static map, not a copy, so an entry added through one caller is
     * visible to every later caller.
     */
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
