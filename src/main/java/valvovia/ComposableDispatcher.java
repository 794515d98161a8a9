/*
 * Packs the arguments of one of several composable calls into a single immutable Function2 so that
 * the call can be re-run later with a Composer. A constructor records a kind number, up to four
 * object arguments and two ints. When invoked, the object switches on kind, casts the four slots
 * back to that composable's parameter types and calls it with the received Composer. The two ints
 * normally carry the caller's changed and default bitmasks. For kinds 1, 5, 19 and 25, one of them
 * is instead a real parameter of the target.
 */
package valvovia;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation3.runtime.NavBackStack;
import androidx.paging.compose.LazyPagingItems;

import gpm.tnt_premier.feature.analytics.events.content.CardEventContext;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.DriveWarningDialogComposeKt;
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject;
import gpm.tnt_premier.objects.feed.CardgroupInfo;
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import one.premier.composeatomic.mobile.widgets.ProcessingViewKt;
import one.premier.composeatomic.tv.extensions.BringIntoViewSpecsKt;
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationKt;
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState;
import one.premier.features.player.controls.DialogButtonsKt;
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileListMoleculeKt;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogResultsOrganismKt;
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileKidsAvatarListOrganismKt;
import one.premier.shared.nav3router.NavigationKt;
import one.premier.shared.nav3router.Navigator;
import one.premier.shared.nav3router.Router;
import one.premier.ui_core.ValidationState;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonKt;
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonProperties;
import one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxKt;
import one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonKt;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties;
import one.premier.ui_mobile.molecules.cellcontent.CellContentKt;
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties;
import one.premier.ui_mobile.molecules.input.NumericInputColors;
import one.premier.ui_mobile.molecules.input.NumericInputKt;
import one.premier.ui_mobile.molecules.input.NumericInputTokens;
import one.premier.ui_mobile.molecules.rating.RatingColors;
import one.premier.ui_mobile.molecules.rating.RatingKt;
import one.premier.ui_mobile.molecules.rating.RatingProperties;
import one.premier.ui_mobile.molecules.rating.RatingTokens;
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderKt;
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties;
import one.premier.ui_tv.molecules.avatar.AvatarKt;
import one.premier.ui_tv.molecules.avatar.AvatarProperties;
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleKt;
import one.premier.ui_tv.molecules.buttonsimple.ButtonSimpleProperties;
import one.premier.ui_tv.molecules.progressbar.ProgressBarKt;
import one.premier.ui_tv.molecules.progressbar.ProgressBarProperties;
import one.premier.ui_tv.molecules.select.SelectKt;
import one.premier.ui_tv.molecules.select.SelectProperties;

import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupKt;
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel;
import ru.renritec.player.ui.shutter.common.composable.ShutterKt;
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel;
import ru.renritec.player.ui.shutter.renritec.RenritecShutterKt;

/**
 * Every field is final and set once by a constructor, so repeated invoke calls pass the same
 * arguments each time.
 */
public final class ComposableDispatcher implements Function2 {
	/**
	 * Selects the branch in invoke. Values 0 to 28 map to specific composables, and every other
	 * value, negatives included, falls to the Shutter branch.
	 */
	public final int kind;
	/**
	 * Usually passed unchanged as the target's default-parameter mask. For kinds 1, 5, 19 and 25
	 * it is instead ORed with 1, normalised, and passed as the changed mask.
	 */
	public final int defaults;
	/**
	 * Usually the caller's changed mask, ORed with 1 and normalised on each call. For kinds 1, 5,
	 * 19 and 25 it is a plain int argument of the target composable.
	 */
	public final int changed;
	/**
	 * The four slots are untyped, and their required type depends on kind; a non-null object of
	 * the wrong type makes the matching cast in invoke throw ClassCastException.
	 */
	public final Object first;
	public final Object second;
	/**
	 * Several constructors put their Function0 argument here, which some branches then pass as the
	 * target's first or last argument.
	 */
	public final Object fourth;
	public final Object third;

	@Override
	public final Object invoke(Object composer, Object changedParam) {
		// ORs in bit 0 before Compose's updateChangedFlags normalises the mask; for example, a
		// stored changed of 6 enters as 7. It is computed even for the kinds that pass changed as
		// a plain argument.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Object first = this.first;
		Object second = this.second;
		Object fourth = this.fourth;
		Object third = this.third;
		int defaults = this.defaults;
		// Each branch casts the slots in the target's parameter order, not in slot-name order, so
		// several branches pass fourth or third ahead of first.
		switch(kind){
			case 0:
				AvatarKt.Avatar((AvatarProperties.Size) first, (AvatarProperties.AvatarImage) second, (AvatarProperties.State) third, (Function0) fourth, (Composer) composer,changedFlags,defaults);
				break;
			case 1:
				// Here the first int is a plain argument and the second one carries the changed flags
				BannerCommunicationKt.BannerCommunication((Function0) fourth, (BannerCommunicationState) first, (Function1) second, this.changed,(PagerState) third,(Composer) composer,RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
				break;
			case 2:
				BottomLeftViewGroupKt.BottomLeftViewGroupForPreview((Modifier) first, (AdMuteButtonViewModel.VolumeState) second, (String) third, (String) fourth, (Composer) composer,changedFlags,defaults);
				break;
			case 3:
				// fourth is passed first here, matching the constructor that stores a leading
				// Function0 in fourth and a trailing Function2 in third.
				BringIntoViewSpecsKt.LocalPivotOffsetsSpec((Function0) fourth,(Function0) first,(Function0) second,(Function2) third,(Composer) composer,changedFlags,defaults);
				break;
			case 4:
				ButtonSimpleKt.ButtonSimple((ButtonSimpleProperties.Type) first,(ButtonSimpleProperties.State) second,(ImageVector) third,(Function0) fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 5:
				// The int layout is the same as for kind 1: changed is a CatalogResultsOrganism
				// argument, defaults supplies the normalised flags, and no default mask is passed.
				CatalogResultsOrganismKt.CatalogResultsOrganism((LazyPagingItems) first,(LazyGridState) second,(CardgroupInfo) third,(CardEventContext) fourth,this.changed,(Composer) composer,RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
				break;
			case 6:
				CellButtonKt.CellButton((CellButtonProperties.Params)first,(Modifier)second,(CellButtonProperties.State)third,(Function0)fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 7:
				CellContentKt.CellContent((Modifier) first,(CellContentProperties.Type)second,(CellContentProperties.State)third,(Function0)fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 8:
				CheckboxKt.Checkbox((Modifier) first,(CheckboxProperties.Type)second,(CheckboxProperties.State)third,(Function1)fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 9:
				// Kind 9 has its own constructor, which puts the Function0 in fourth and the
				// Modifier in second, matching this argument order.
				ContextMenuUiKt.ContextMenuPopup((PopupPositionProvider) first,(Function0)fourth,(Modifier)second,(Function1)third,(Composer)composer,changedFlags,defaults);
				break;
			case 10:
				DialogButtonsKt.DialogCloseButton((Modifier) first,(ImageVector)second,(Function0)fourth,(MutableInteractionSource)third,(Composer)composer,changedFlags,defaults);
				break;
			case 11:
				DriveWarningDialogComposeKt.DriveWarningDialog((Modifier)first,(MutableInteractionSource)second,(Function0)fourth,(Function0)third,(Composer)composer,changedFlags,defaults);
				break;
			case 12:
				// Unlike most kinds, the Modifier comes from fourth, and first holds the Painter.
				IconKt.Icon((Painter) first,(ColorProducer) second,(String) third,(Modifier) fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 13:
				IconPlaceholderKt.IconPlaceholder((IconPlaceholderProperties.Size) first,(ImageVector) second,(Modifier) third,(State) fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 14:
				// Same slot layout as kind 13, but the call goes to the mobile IconPlaceholder, so
				// first must be the mobile Size type.
				one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderKt.IconPlaceholder((one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties.Size) first,(ImageVector) second,(Modifier) third,(State) fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 15:
				LazyLayoutKt.LazyLayout((Function0) fourth,(Modifier) first,(LazyLayoutPrefetchState) second,(Function2) third,(Composer) composer,changedFlags,defaults);
				break;
			case 16:
				// The Material3 theme takes shapes second and typography third. The kind 17 theme
				// takes typography second and shapes third, so the slots must be filled to match
				// each.
				MaterialThemeKt.MaterialTheme((ColorScheme) first,(Shapes) second,(Typography) third,(Function2) fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 17:
				androidx.compose.material.MaterialThemeKt.MaterialTheme((Colors) first,(androidx.compose.material.Typography) second,(androidx.compose.material.Shapes) third,(Function2) fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 18:
				// fourth must hold a Function5 here rather than a Function0 or Function2.
				NavigationKt.Nav3Host((NavBackStack) first,(Router) second,(Navigator) third,(Function5) fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 19:
				// changed is passed to NumericInput as a plain int in the middle of the argument
				// list, and defaults supplies the normalised flags.
				NumericInputKt.NumericInput((Modifier)first,(NumericInputTokens) second,(NumericInputColors) third,this.changed,(ValidationState) fourth,(Composer)composer,RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
				break;
			case 20:
				ProcessingViewKt.ProcessingViewCompose((Throwable) first,(IErrorHandler) second,(Modifier) third,(Function1) fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 21:
				// first is cast to Integer, so it must hold a boxed integer or null.
				ProfileKidsAvatarListOrganismKt.ProfileKidsAvatarListOrganism((Integer) first, (List) second,(Alignment.Horizontal) third,(Function1) fourth, (Composer) composer,changedFlags,defaults);
				break;
			case 22:
				ProfileListMoleculeKt.ProfileListMolecule((Modifier)first,(ProfileViewObject)second,(DeviceScreenConfiguration)third,(Function1)fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 23:
				// third and fourth reach ProgressBar in swapped order: the Function0 comes before
				// the State.
				ProgressBarKt.ProgressBar((Modifier)first,(State)second,(Function0)fourth,(ProgressBarProperties.State)third,(Composer)composer,changedFlags,defaults);
				break;
			case 24:
				// second must be a boxed Boolean, and fourth holds the RadioButton state.
				RadioButtonKt.RadioButton((Modifier) first,(Boolean)second,(Function1)third,(RadioButtonProperties.State)fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 25:
				// changed is Rating's second argument, and defaults supplies the normalised flags
				// with no default mask.
				RatingKt.Rating((RatingProperties.State)first,this.changed,(RatingTokens)second,(RatingColors)third,(Function1)fourth,(Composer)composer,RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
				break;
			case 26:
				// Same slot layout as the default branch, except that fourth must be a Function3
				// instead of a Function2.
				RenritecShutterKt.RenritecShutter((Modifier)first,(ShutterViewModel)second,(Function1)third,(Function3)fourth,(Composer)composer,changedFlags,defaults);
				break;
			case 27:
				SelectKt.Select((SelectProperties.State)first,(String)second,(String)third,(Function0)fourth,(Composer) composer,changedFlags,defaults);
				break;
			case 28:
				SelectionContainerKt.SelectionContainer((Modifier) first,(Selection)second,(Function1)third,(Function2)fourth,(Composer)composer,changedFlags,defaults);
				break;
			default:
				// Reached for kind 29 and for any other value outside 0 to 28, so a mistyped kind
				// ends up here rather than failing.
				ShutterKt.Shutter((Modifier)first,(ShutterViewModel)second,(Function1)third,(Function2)fourth,(Composer)composer,changedFlags,defaults);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Stores the arguments as first, second, fourth, third, so the Function0 goes to fourth and
	 * the caller picks the kind. With Modifier and Function0 arguments, overload resolution
	 * prefers this constructor over the all-Object one.
	 */
	public ComposableDispatcher(Modifier modifier, Object second, Function0 function0, Object third, int changed, int defaults, int kind) {
		this.kind = kind;
		this.first = modifier;
		this.second = second;
		this.fourth = function0;
		this.third = third;
		this.changed = changed;
		this.defaults = defaults;
	}

	/**
	 * Fixes kind 19, stores validationState in fourth, and keeps changed as NumericInput's plain
	 * int argument.
	 */
	public ComposableDispatcher(Modifier modifier, NumericInputTokens numericInputTokens, NumericInputColors numericInputColors, int changed, ValidationState validationState, int defaults) {
		this.kind = 19;
		this.first = modifier;
		this.second = numericInputTokens;
		this.third = numericInputColors;
		this.changed = changed;
		this.fourth = validationState;
		this.defaults = defaults;
	}

	/**
	 * Fixes kind 9 and puts the Function0 in fourth and the Modifier in second. Here changed and
	 * defaults keep their usual flag roles.
	 */
	public ComposableDispatcher(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, Function1 function1, int changed, int defaults) {
		this.kind = 9;
		this.first = popupPositionProvider;
		this.fourth = function0;
		this.second = modifier;
		this.third = function1;
		this.changed = changed;
		this.defaults = defaults;
	}

	/**
	 * The general form fills the slots in parameter order, so callers must pass the objects in the
	 * order that the chosen kind's branch casts them.
	 */
	public ComposableDispatcher(Object first, Object second, Object third, Object fourth, int changed, int defaults, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.changed = changed;
		this.defaults = defaults;
	}

	/**
	 * The leading Function0 goes to fourth and the trailing Function2 to third, which fits kinds 3
	 * and 15, whose branches pass fourth first and third last.
	 */
	public ComposableDispatcher(Function0 function0, Object first, Object second, Function2 function2, int changed, int defaults, int kind) {
		this.kind = kind;
		this.fourth = function0;
		this.first = first;
		this.second = second;
		this.third = function2;
		this.changed = changed;
		this.defaults = defaults;
	}

	/**
	 * Fixes kind 1 and follows BannerCommunication's parameter order, with its plain int between
	 * the Function1 and the PagerState.
	 */
	public ComposableDispatcher(Function0 function0, BannerCommunicationState bannerCommunicationState, Function1 function1, int changed, PagerState pagerState, int defaults) {
		this.kind = 1;
		this.fourth = function0;
		this.first = bannerCommunicationState;
		this.second = function1;
		this.changed = changed;
		this.third = pagerState;
		this.defaults = defaults;
	}

	/**
	 * Fixes kind 25, where changed is the rating's plain int argument rather than a flag mask.
	 */
	public ComposableDispatcher(RatingProperties.State state, int changed, RatingTokens ratingTokens, RatingColors ratingColors, Function1 function1, int defaults) {
		this.kind = 25;
		this.first = state;
		this.changed = changed;
		this.second = ratingTokens;
		this.third = ratingColors;
		this.fourth = function1;
		this.defaults = defaults;
	}
}
