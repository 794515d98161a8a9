/*
 * Holds three lookup tables that Moxy reads by Class: presenter class to view-state provider,
 * fragment class to presenter binders, and strategy class to a strategy instance. The static
 * initializer fills all three maps once, when the class is first initialized, and the getters
 * return those same map objects. A class with no put here has no entry, and HashMap.get returns
 * null for it rather than failing.
 */
package gpm.tnt_premier.featureFilmDetail;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy;
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.EpisodesDetailsPresenter;
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.EpisodesDetailsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.SectionDetailsSeasonsPresenter;
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.SectionDetailsSeasonsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.EpisodesDetailsFragment;
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.EpisodesDetailsFragment$$PresentersBinder;
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.SeasonsDetailsFragment;
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.SeasonsDetailsFragment$$PresentersBinder;
import gpm.tnt_premier.featureFilmDetail.details.videos.presenters.VideosDetailsPresenter;
import gpm.tnt_premier.featureFilmDetail.details.videos.presenters.VideosDetailsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.details.videos.ui.VideosDetailsFragment;
import gpm.tnt_premier.featureFilmDetail.details.videos.ui.VideosDetailsFragment$$PresentersBinder;
import gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailPresenter;
import gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment;
import gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment$$PresentersBinder;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionEpisodesPresenter;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionEpisodesPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionSeasonsPresenter;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionSeasonsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.videos.SectionVideosPresenter;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.videos.SectionVideosPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFilmDetail.sections.ui.SectionVideosFragment;
import gpm.tnt_premier.featureFilmDetail.sections.ui.SectionVideosFragment$$PresentersBinder;
import gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionEpisodesFragment;
import gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionEpisodesFragment$$PresentersBinder;
import gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionSeasonsFragment;
import gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionSeasonsFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {
    /**
     * Keyed by fragment class. Each value is a one-element list from Arrays.asList, which is
     * fixed-size, so calling add or remove on it throws UnsupportedOperationException.
     */
    public static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * Keyed by presenter class. Each value is a provider instance created once, during class
     * initialization.
     */
    public static Map<Class<?>, Object> sViewStateProviders;

    /**
     * Keyed by strategy class. It holds exactly one instance per class, so every caller that
     * fetches a given strategy from here gets the same object.
     */
    public static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<Class<?>, Object>();

        // Seven presenters are registered, each paired with its own provider. A lookup must use
        // the exact presenter class, because Class equality is identity and a subclass does not
        // match.
        sViewStateProviders.put(EpisodesDetailsPresenter.class, new EpisodesDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SectionDetailsSeasonsPresenter.class, new SectionDetailsSeasonsPresenter$$ViewStateProvider());
        sViewStateProviders.put(VideosDetailsPresenter.class, new VideosDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(FilmDetailPresenter.class, new FilmDetailPresenter$$ViewStateProvider());
        sViewStateProviders.put(SectionEpisodesPresenter.class, new SectionEpisodesPresenter$$ViewStateProvider());
        sViewStateProviders.put(SectionSeasonsPresenter.class, new SectionSeasonsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SectionVideosPresenter.class, new SectionVideosPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<Class<?>, List<Object>>();

        // Seven fragments are registered, each mapped to a list that holds only its own binder.
        sPresenterBinders.put(EpisodesDetailsFragment.class, Arrays.<Object>asList(new EpisodesDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(SeasonsDetailsFragment.class, Arrays.<Object>asList(new SeasonsDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(VideosDetailsFragment.class, Arrays.<Object>asList(new VideosDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(FilmDetailFragment.class, Arrays.<Object>asList(new FilmDetailFragment$$PresentersBinder()));
        sPresenterBinders.put(SectionVideosFragment.class, Arrays.<Object>asList(new SectionVideosFragment$$PresentersBinder()));
        sPresenterBinders.put(SectionEpisodesFragment.class, Arrays.<Object>asList(new SectionEpisodesFragment$$PresentersBinder()));
        sPresenterBinders.put(SectionSeasonsFragment.class, Arrays.<Object>asList(new SectionSeasonsFragment$$PresentersBinder()));

        sStrategies = new HashMap<Class<?>, Object>();
        // Four strategies: three from the Moxy library and AddToEndSingleTagStrategy from the base
        // feature module.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
    }

    /**
     * Returns the live static map, not a copy, so any change made through it is seen by every
     * later caller.
     */
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    /**
     * Returns the same map filled in the static block, with its four entries.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }
}
