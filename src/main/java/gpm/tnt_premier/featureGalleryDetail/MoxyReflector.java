/*
 * Keeps static lookup tables that the MVP library queries by class. They map
 * GalleryDetailPresenter to its view-state provider, GalleryDetailFragment to its presenter
 * binders, and AddToEndSingleStrategy to one shared instance. The static initializer fills the
 * maps once, and each getter returns that same mutable map.
 */
package gpm.tnt_premier.featureGalleryDetail;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import gpm.tnt_premier.featureGalleryDetail.presenters.GalleryDetailPresenter;
import gpm.tnt_premier.featureGalleryDetail.presenters.GalleryDetailPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureGalleryDetail.ui.GalleryDetailFragment;
import gpm.tnt_premier.featureGalleryDetail.ui.GalleryDetailFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        sViewStateProviders.put(GalleryDetailPresenter.class, new GalleryDetailPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        // Each view class maps to a list of binders, and here the list has only one. Arrays.asList
        // returns a fixed-size list, so adding a binder means building a new list, because add
        // would throw.
        sPresenterBinders.put(GalleryDetailFragment.class, Arrays.asList(
                new Object[]{new GalleryDetailFragment$$PresentersBinder()}));

        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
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
