package gpm.tnt_premier.featureGallery;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy;
import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryPresenter;
import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureGallery.main.presenters.UniversalGalleryPresenter;
import gpm.tnt_premier.featureGallery.main.presenters.UniversalGalleryPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureGallery.main.ui.MainGalleryFragment;
import gpm.tnt_premier.featureGallery.main.ui.MainGalleryFragment$$PresentersBinder;
import gpm.tnt_premier.featureGallery.main.ui.UniversalGalleryFragment;
import gpm.tnt_premier.featureGallery.main.ui.UniversalGalleryFragment$$PresentersBinder;
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter;
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureGallery.sections.ui.GallerySectionFragment;
import gpm.tnt_premier.featureGallery.sections.ui.GallerySectionFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static lookup tables of the gallery screens, filled once at class load: view-state providers
 * keyed by presenter class, presenter binders keyed by fragment class, and shared strategy
 * instances keyed by strategy class.
 */
@SuppressWarnings({
        "unused",
        "unchecked"
})
public class MoxyReflector {
    public static Map<Class<?>, List<Object>> sPresenterBinders;
    public static Map<Class<?>, Object> sViewStateProviders;
    public static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(MainGalleryPresenter.class, new MainGalleryPresenter$$ViewStateProvider());
        sViewStateProviders.put(UniversalGalleryPresenter.class, new UniversalGalleryPresenter$$ViewStateProvider());
        sViewStateProviders.put(GallerySectionPresenter.class, new GallerySectionPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(MainGalleryFragment.class, Arrays.asList(
                new Object[]{new MainGalleryFragment$$PresentersBinder()}));
        sPresenterBinders.put(UniversalGalleryFragment.class, Arrays.asList(
                new Object[]{new UniversalGalleryFragment$$PresentersBinder()}));
        sPresenterBinders.put(GallerySectionFragment.class, Arrays.asList(
                new Object[]{new GallerySectionFragment$$PresentersBinder()}));

        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    // These getters return the live public maps, so a change by any caller is seen by every later
    // lookup.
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
