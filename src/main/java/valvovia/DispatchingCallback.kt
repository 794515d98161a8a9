/*
 * Adapts many one-argument callbacks to a single Function1 type. The constructor stores a receiver
 * object and a case number, and each invoke casts the receiver and the argument to the types that
 * case expects and forwards the call. The case is fixed at construction, so an instance always
 * takes the same branch. A receiver or argument of the wrong type fails at its cast. Branches that
 * only cause an effect return Unit, while predicate and lookup branches return a Boolean, a
 * computed value or the stored receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.media3.common.Tracks
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement

import com.google.gson.JsonElement

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.SeriesHolder
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

import kotlinx.serialization.KSerializer

import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.DownloadTrackUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.SelectDownloadTrackDialogFragment
import one.premier.features.player.actions.UI
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate
import one.premier.handheld.presentationlayer.dialogs.specialoffer.SpecialOfferFragment
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper
import one.premier.video.presentationlayer.series.SeriesComponent
import one.premier.video.presentationlayer.series.redesign.SeriesControllerCompose

public class DispatchingCallback(@JvmField val callbackProvider: Any, @JvmField val case: Int) : Function1<Any?, Any> {
   override operator fun invoke(p1: Any?): Any {
      val callbackProvider = this.callbackProvider;
      // Cases 0 to 28 are matched exactly; every other value, negatives included, runs the sports
      // events page branch.
      when (case) {
         0 -> {
            val query = callbackProvider as RoomSQLiteQuery;
            val statement = p1 as SQLiteStatement;
            // Binds the query's arguments onto the incoming statement; the query is the stored
            // receiver and the statement is the argument.
            query.bindTo(statement);
            return Unit;
         }
         1 -> {
            val measurable = callbackProvider as Measurable;
            with(p1 as Placeable.PlacementScope) {
               // Measures with fixed zero-by-zero constraints and places at the origin, so the
               // child is laid out but takes no space.
               measurable.measure(Constraints.fixed(0, 0)).place(0, 0);
            }
            return Unit;
         }
         2 -> {
            val fragment = callbackProvider as RenritecPlayerFragment;
            val floatValue = p1 as Float;
            // Forwards the new system brightness to the fragment's view model as a UI event.
            fragment.viewModel
               .dispatch(UI.OnSystemBrightnessChanged(floatValue));
            return Unit;
         }
         3 -> {
            (callbackProvider as SaveableStateHolder).removeState(p1 as Any);
            return Unit;
         }
         4 -> {
            (callbackProvider as NestedScrollScope)
               .scrollByWithOverscroll(
                  (p1 as DragEvent.DragDelta).delta, NestedScrollSource.UserInput
               );
            return Unit;
         }
         5 -> {
            val animator = callbackProvider as FlingAnimator;
            val offset = p1 as Offset;
            // Returns the transformed offset, computed from the animator's current state and
            // config at call time.
            return animator.transformOffset(animator.currentState, offset, animator.config);
         }
         6 -> {
            val controller = callbackProvider as SecureTextFieldController;
            // Only a loss of focus hides; gaining focus changes nothing.
            if (!(p1 as FocusState).isFocused) {
               controller.b.hide();
            }

            return Unit;
         }
         7 -> {
            val fragment = callbackProvider as SelectDownloadTrackDialogFragment;
            val state = p1 as DownloadTrackUiState;
            fragment.viewModel.onDownloadTrackSelected(state);
            return Unit;
         }
         8 -> {
            val observer = callbackProvider as MouseSelectionObserver;
            val change: PointerInputChange = p1 as PointerInputChange;
            // The change is consumed only when onExtendDrag returns true, so other handlers still
            // see drags the observer declined.
            if (observer.onExtendDrag(change.position)) {
               change.consume();
            }

            return Unit;
         }
         9 -> {
            // Type-filter predicate: true when p1 is an instance of the stored class; a null p1
            // gives false.
            return (callbackProvider as Class<*>).isInstance(p1);
         }
         10 -> {
            val sequence = callbackProvider as Sequence<*>;
            // Passes non-null elements through unchanged; a null element throws, with the sequence
            // named in the message.
            if (p1 == null) {
               throw IllegalArgumentException("null element found in $sequence.");
            } else {
               return p1;
            }
         }
         11 -> {
            // Membership test against the stored array using equals; a null p1 is true only if the
            // array holds null.
            return (callbackProvider as Array<*>).contains(p1);
         }
         12 -> {
            val serializer = callbackProvider as KSerializer<*>;
            // The cast only checks that p1 is a List and throws otherwise; the list contents are
            // ignored and the stored serializer is returned.
            p1 as List<*>;
            return serializer;
         }
         13 -> {
            val component = callbackProvider as SeriesComponent;
            val e = p1 as Throwable;
            // Cases 13 and 14 both hand the throwable to setError: here through the component's
            // series controller, in case 14 on the receiver directly.
            component.seriesController.setError(e);
            return Unit;
         }
         14 -> {
            val compose = callbackProvider as SeriesControllerCompose;
            val e = p1 as Throwable;
            compose.setError(e);
            return Unit;
         }
         15 -> {
            val holder = callbackProvider as SeriesHolder;
            val booleanValue = p1 as Boolean;
            // Reports a loaded image only when the flag is true and the holder has an item bound.
            if (booleanValue) {
               val item: VideoEntity? = holder.item;
               if (item != null) {
                  holder.listener.onCardImageLoaded(item);
               }
            }

            return Unit;
         }
         16 -> {
            val template = callbackProvider as ShortsMainScreenTemplate;
            val data = p1 as FilmInitData;
            template.navigator.navigateToContentCard(data);
            return Unit;
         }
         17 -> {
            val group = callbackProvider as Tracks.Group;
            // p1 is the track index within the group.
            return group.isTrackSupported(p1 as Int);
         }
         18 -> {
            val helper = callbackProvider as SimpleSectionImpressionHelper;
            @Suppress("UNCHECKED_CAST")
            val set = p1 as Set<CardImpressionData>;
            val ignoreImages = helper.isIgnoreImages;
            val delegate: CardImpressionDelegate = helper.delegate;
            // With images ignored, each card is reported image-ready before the whole set is
            // reported as impressions; otherwise only the impression call is made.
            if (ignoreImages) {
               for (data in set) {
                  delegate.onCardImageReady(data.data);
               }
            }
            delegate.onCardsImpression(set);
            return Unit;
         }
         19 -> {
            val data = callbackProvider as SnackbarData;
            // Predicate that matches the animation item whose key equals the stored snackbar data;
            // case 20 does the same for the Material 3 holder.
            return (p1 as SnackbarAnimationItem).key == data;
         }
         20 -> {
            val data = callbackProvider as androidx.compose.material3.SnackbarData;
            return (p1 as Material3SnackbarHolder).key == data;
         }
         21 -> {
            (callbackProvider as SnapshotMutableDoubleStateImpl).doubleValue = p1 as Double;
            return Unit;
         }
         22 -> {
            (callbackProvider as SnapshotMutableFloatStateImpl).floatValue = p1 as Float;
            return Unit;
         }
         23 -> {
            (callbackProvider as SnapshotMutableIntStateImpl).intValue = p1 as Int;
            return Unit;
         }
         24 -> {
            (callbackProvider as SnapshotMutableLongStateImpl).longValue = p1 as Long;
            return Unit;
         }
         25 -> {
            @Suppress("UNCHECKED_CAST")
            (callbackProvider as SnapshotMutableStateImpl<Any?>).value = p1;
            return Unit;
         }
         26 -> {
            val entry = callbackProvider as Map.Entry<*, *>;
            // Reads the member named by the entry's key as a string; p1 must be a JSON object and
            // the key a String, or the cast or accessor throws.
            val asString: String = (p1 as JsonElement).asJsonObject.get(entry.key as String).asString;
            return asString;
         }
         27 -> {
            val position = callbackProvider as SortingDropdownPosition;
            // Density is only type-checked; the stored offset is returned unchanged.
            p1 as Density;
            return position.offset;
         }
         28 -> {
            val fragment = callbackProvider as SpecialOfferFragment;
            val action = p1 as SpecialOfferAction;
            // Forwards the special offer action to the view model's event handler.
            fragment.viewModel.obtainEvent(action);
            return Unit;
         }
         else -> {
            val page = callbackProvider as SportEventsPage;
            val action = p1 as ErrorAction?;
            // A null action or any tag other than "downloads" leads to a refresh; only that exact
            // tag triggers the error click.
            if (action?.tag == "downloads") {
               page.listener.onErrorClick();
            } else {
               page.listener.onRefreshClick();
            }

            return Unit;
         }
      }
   }
}
