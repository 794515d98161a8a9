/*
 * Zero-argument callback that, depending on the kind chosen at construction, reads data from a
 * content details fragment and its view models or builds objects from them. Kind 0 returns the
 * content view model's card controller. Kind 1 builds a series analytics section from the
 * currently selected season, and kind 2 builds a persons section keyed by film id. Kind 3 asks the
 * showcases controller to refresh section data and returns Unit, and any other value assembles a
 * ContentCardComponent. Every branch reads the fragment when invoke runs, so results follow the
 * fragment's current state rather than its state at construction.
 */
package valvovia;

import gpm.premier.component.presentationlayer.StatesKt;
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator;
import gpm.tnt_premier.feature.analytics.impressions.GeneralSectionInfo;
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity;
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux;
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem;
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.ContentCardBookmarkViewModel;
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment;
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel;
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel;
import gpm.tnt_premier.objects.Film;
import gpm.tnt_premier.objects.FilmInitData;
import gpm.tnt_premier.objects.FilmType;
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.features.downloads.ui_handheld.content_card.presentation.viewmodels.ContentCardDownloadViewModel;
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel;
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener;
import one.premier.features.player.model.base.HeaderPlayerViewModel;
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel;
import one.premier.handheld.presentationlayer.components.ContentCardComponent;
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile;
import one.premier.video.presentationlayer.contentcard.mobile.ContentCardControllerMobile;
import one.premier.video.presentationlayer.seasons.SeasonsState;

public final class ContentDetailsViewFactory implements Function0 {
    /**
     * Selects the branch in invoke; every value outside 0 to 3 falls to the ContentCardComponent
     * branch.
     */
    public final int kind;
    public final ContentDetailsFragment fragment;

    public ContentDetailsViewFactory(ContentDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        // Starts empty so that a null film id reaches GeneralSectionInfo.Series as an empty string
        // rather than null.
        String filmIdText = "";
        ContentDetailsFragment contentDetailsFragment = this.fragment;
        switch (kind) {
            case 0:
                return contentDetailsFragment.getContentViewModel().getContentCardController();
            case 1:
                // Seasons come from the seasons controller's current state; StatesKt.getOrNull may
                // yield null, in which case the search below is skipped and the section gets the
                // fallback label.
                List seasons = StatesKt.getOrNull(((SeasonsState) contentDetailsFragment.getContentViewModel().getSeasonsController().getCurrentValue()).getSeasons());
                String filmTypeName = null;
                SeasonsItem seasonsItem = null;
                if (seasons != null) {
                    Iterator iterator = seasons.iterator();
                    // Takes the first item flagged as selected; if none is selected or the list is
                    // empty, seasonsItem stays null.
                    while (iterator.hasNext()) {
                        SeasonsItem candidate = (SeasonsItem) iterator.next();
                        if (candidate.isSelected()) {
                            seasonsItem = candidate;
                            break;
                        }
                    }
                }
                // Maps the selected item's subtype to a section label and a season number. A
                // SeasonItem contributes its season's number, while ExclusiveItem and TrailersItem
                // get their own labels with a null number. Anything else, including no selection,
                // gets the fallback label with null. For example, selecting season 2 yields the
                // season label and 2.
                Pair pair = seasonsItem instanceof SeasonsItem.SeasonItem ? TuplesKt.to("sezon", ((SeasonsItem.SeasonItem) seasonsItem).getSeason().getNumber()) : seasonsItem instanceof SeasonsItem.ExclusiveItem ? TuplesKt.to("ekskluzivy", null) : seasonsItem instanceof SeasonsItem.TrailersItem ? TuplesKt.to("treilery", null) : TuplesKt.to("na", null);
                String sectionName = (String) pair.component1();
                Integer seasonNumber = (Integer) pair.component2();
                String filmId = contentDetailsFragment.getContentViewModel().getFilmId();
                if (filmId != null) {
                    filmIdText = filmId;
                }
                // Walks entity, film and type with a null check at each step, so filmTypeName
                // stays null if any link is missing.
                FilmEntity filmEntity = contentDetailsFragment.getContentViewModel().getFilmEntity();
                if (filmEntity != null) {
                    Film film = filmEntity.getFilm();
                    if (film != null) {
                        FilmType type = film.getType();
                        if (type != null) {
                            filmTypeName = type.getName();
                        }
                    }
                }
                return new GeneralSectionInfo.Series(filmIdText, sectionName, seasonNumber, filmTypeName);
            case 2:
                // Same empty-string default as the series branch, so Persons never receives a null
                // id.
                String personsFilmId = contentDetailsFragment.getContentViewModel().getFilmId();
                if (personsFilmId == null) {
                    personsFilmId = "";
                }
                return new GeneralSectionInfo.Persons(personsFilmId);
            case 3:
                // Side-effect branch that passes true to refreshSectionsDataOnResume, then returns
                // Unit because Function0 must return an Object.
                contentDetailsFragment.getContentViewModel().getShowcasesController().refreshSectionsDataOnResume(true);
                return Unit.INSTANCE;
            default: {
                // Gathers every dependency from the fragment at call time. currentValue snapshots
                // the card controller's state at this moment, so the component starts from
                // whatever state the controller holds when invoke runs.
                FilmInitData filmInitData = contentDetailsFragment.filmInitData();
                ContentCardControllerMobile contentCardController = contentDetailsFragment.getContentCardController();
                FeedbackViewModel feedbackViewModel = contentDetailsFragment.getFeedbackViewModel();
                ContentViewModelFlux contentViewModel = contentDetailsFragment.getContentViewModel();
                UserReactionsViewModel userReactionsViewModel = contentDetailsFragment.getUserReactionsViewModel();
                ContentNotificationViewModel contentNotificationViewModel = contentDetailsFragment.getContentNotificationViewModel();
                ContentCardStateMobile currentValue = contentDetailsFragment.getContentCardController().getCurrentValue();
                ContentCardBookmarkViewModel contentCardBookmarkViewModel = contentDetailsFragment.getContentCardBookmarkViewModel();
                OnboardingDialogViewModel onboardingDialogViewModel = contentDetailsFragment.getOnboardingDialogViewModel();
                ContentCardDownloadViewModel contentCardDownloadViewModel = contentDetailsFragment.getContentCardDownloadViewModel();
                AbstractNavigator navigator = contentDetailsFragment.getNavigator();
                IErrorHandler errorHandler = contentDetailsFragment.getErrorHandler();
                HeaderPlayerViewModel headerPlayerViewModel = contentDetailsFragment.getHeaderPlayerViewModel();
                HeaderPlayerUiEventsListener headerPlayerUiEventsListener = contentDetailsFragment.headerPlayerUiEventsListener;
                // The fragment itself is passed as the second argument, next to its own view
                // models. The argument order must match the ContentCardComponent constructor.
                return new ContentCardComponent(filmInitData, contentDetailsFragment, contentViewModel, feedbackViewModel, userReactionsViewModel, contentNotificationViewModel, contentCardBookmarkViewModel, contentCardController, onboardingDialogViewModel, currentValue, navigator, errorHandler, contentCardDownloadViewModel, headerPlayerViewModel, headerPlayerUiEventsListener);
            }
        }
    }
}
