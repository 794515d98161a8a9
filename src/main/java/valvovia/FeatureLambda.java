/*
 * Maps one argument to a result chosen by variant, covering small callbacks for bottom sheets,
 * drawers, semantics, episode and carousel lists, text paragraphs, navigation scenes, transitions
 * and a serial descriptor. Cases 0 to 28 each have their own branch, and any other variant falls
 * to the default, which checks an OnboardingDialogAction. Several branches ignore their argument
 * beyond a cast or unboxing, so a wrong type or a null boxed value still throws ClassCastException
 * or NullPointerException there. Each instance holds only its variant, so it keeps one behavior
 * for its whole life.
 */
package valvovia;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.navigation3.scene.Scene;

import java.util.HashSet;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.StringSerializer;

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction;
import one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContentKt;
import one.premier.features.player.data.states.MssEpisode;
import one.premier.features.player.mss.MssEpisodesOrganismKt;
import one.premier.features.player.mss.MssSeasonsOrganismKt;
import one.premier.features.player.provider.MssEpisodesProvider;
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingFullscreenDialogResourceContentKt;

public final class FeatureLambda implements Function1 {
    /**
     * Selects the branch taken in invoke; it is fixed at construction.
     */
    public final int variant;

    public FeatureLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    // Cases 0, 1, 3, 5 and 23 return true for every sheet or drawer value, so no
                    // state change is refused; only case 5 rejects null, through its explicit
                    // check.
                    ModalBottomSheetValue value = (ModalBottomSheetValue) obj;
                    float unused = ModalBottomSheetKt.a;
                    return Boolean.TRUE;
                }
            case 1:
                {
                    SheetValue value = (SheetValue) obj;
                    float unused = androidx.compose.material3.ModalBottomSheetKt.a;
                    return Boolean.TRUE;
                }
            case 2:
                // Marks the receiving node as a traversal group, so accessibility traversal
                // handles its children together.
                SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return Unit.INSTANCE;
            case 3:
                {
                    ModalBottomSheetValue sheetValue = (ModalBottomSheetValue) obj;
                    ModalBottomSheetState.Companion companion = ModalBottomSheetState.Companion;
                    return Boolean.TRUE;
                }
            case 4:
                // Gives the receiving node the dialog semantics property.
                SemanticsPropertiesKt.dialog((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((SheetValue) obj, "it");
                return Boolean.TRUE;
            case 6:
                // Halves the value, so 3.0 becomes 1.5; a null Float throws on unboxing.
                return (Float) obj * 0.5F;
            case 7:
                {
                    ((Long) obj).longValue();
                    // Case 7 only unboxes the Long, which throws on null, and returns Unit.
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ((Integer) obj).getClass();
                    Arrangement.HorizontalOrVertical unused = MssEpisodesOrganismKt.episodesArrangement;
                    // Returns the same string "item" for every index, so all items share one
                    // value.
                    return "item";
                }
            case 9:
                {
                    // Cases 9, 12 and 27 return the index unchanged after unboxing it, which
                    // throws on null.
                    Integer index = (Integer) obj;
                    index.intValue();
                    Arrangement.HorizontalOrVertical unused = MssEpisodesOrganismKt.episodesArrangement;
                    return index;
                }
            case 10:
                {
                    MssEpisode it5 = (MssEpisode) obj;
                    Arrangement.HorizontalOrVertical unused = MssEpisodesOrganismKt.episodesArrangement;
                    // Throws, naming the parameter "it", if the episode is null; otherwise yields
                    // its video id. Case 11 does the same under the name "mssEpisode".
                    Intrinsics.checkNotNullParameter(it5, "it");
                    return it5.getVideoId();
                }
            case 11:
                {
                    MssEpisode it6 = (MssEpisode) obj;
                    MssEpisodesProvider.Companion companion2 = MssEpisodesProvider.Companion;
                    Intrinsics.checkNotNullParameter(it6, "mssEpisode");
                    return it6.getVideoId();
                }
            case 12:
                {
                    Integer index = (Integer) obj;
                    index.intValue();
                    PaddingValues unused = MssSeasonsOrganismKt.seasonsPadding;
                    return index;
                }
            case 13:
                // Cases 13 and 14 ignore the argument and return a new empty HashSet on each call,
                // so callers never share a set.
                return new HashSet<>();
            case 14:
                return new HashSet<>();
            case 15:
                {
                    ParagraphInfo info = (ParagraphInfo) obj;
                    // Formats the paragraph's span as a half-open interval, so start 0 and end 12
                    // give "[0, 12)".
                    return "[" + info.getStartIndex() + ", " + info.getEndIndex() + ")";
                }
            case 16:
                {
                    Scene it7 = (Scene) obj;
                    // Pairs the scene's runtime Kotlin class with its key, so scenes of different
                    // classes with equal keys give unequal pairs.
                    return TuplesKt.to(Reflection.getOrCreateKotlinClass(it7.getClass()), it7.getKey());
                }
            case 17:
                {
                    AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                    // Fades in and out over a 700 ms tween with no delay, with the other arguments
                    // left at their defaults; case 18 builds the same transform.
                    return new ContentTransform(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(700,
                            0, null, 6, null), 0.0f, 2, null),
                            EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween$default(700, 0, null, 6, null),
                            0.0f, 2, null), 0.0f, null, 12, null);
                }
            case 18:
                {
                    AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                    return new ContentTransform(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(700,
                            0, null, 6, null), 0.0f, 2, null),
                            EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween$default(700, 0, null, 6, null),
                            0.0f, 2, null), 0.0f, null, 12, null);
                }
            case 19:
                // Ignores the argument and returns Unit.
                return Unit.INSTANCE;
            case 20:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                    // Builds a two-element structure: "type" as a string, and "value" as an empty
                    // class descriptor named "Any", which lists no fields of its own.
                    ClassSerialDescriptorBuilder.element$default(builder, "type",
                            StringSerializer.INSTANCE.getDescriptor(), null, false, 12, null);
                    ClassSerialDescriptorBuilder.element$default(builder, "value",
                            SerialDescriptorsKt.buildClassSerialDescriptor$default("Any", new SerialDescriptor[0], null,
                            4, null), null, false, 12, null);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) obj;
                    // Cases 21 and 24 leave the semantics receiver unchanged.
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    SemanticsPropertyReceiver semantics4 = (SemanticsPropertyReceiver) obj;
                    float unused = NavigationDrawerKt.a;
                    // Gives the receiving node the Tab role.
                    SemanticsPropertiesKt.setRole_kuIjeqM(semantics4, Role.Companion.getTab_o7Vup1c());
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    DrawerValue it9 = (DrawerValue) obj;
                    float unused = NavigationDrawerKt.a;
                    return Boolean.TRUE;
                }
            case 24:
                {
                    SemanticsPropertyReceiver semantics5 = (SemanticsPropertyReceiver) obj;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ((Boolean) obj).booleanValue();
                    // Unboxes the Boolean, which throws on null, and returns Unit.
                    return Unit.INSTANCE;
                }
            case 26:
                // Rejects only a null string; the value is otherwise ignored.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 27:
                {
                    Integer page = (Integer) obj;
                    page.intValue();
                    float unused = OnboardingCarouselDialogContentKt.carouselSpacing;
                    return page;
                }
            case 28:
                {
                    Long value = (Long) obj;
                    // Returns the Long unchanged; unboxing it first makes a null argument throw.
                    value.longValue();
                    return value;
                }
            default:
                {
                    OnboardingDialogAction action = (OnboardingDialogAction) obj;
                    float unused = OnboardingFullscreenDialogResourceContentKt.dialogSpacing;
                    // Default branch for any variant outside 0 to 28: it checks that the action is
                    // non-null and does nothing else.
                    Intrinsics.checkNotNullParameter(action, "it");
                    return Unit.INSTANCE;
                }
        }
    }
}
