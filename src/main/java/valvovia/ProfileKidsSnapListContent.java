/*
 * Composable lambda that draws one of the two image pickers in the kids profile editor: kind 0
 * shows avatars and kind 1 shows avatar frames. Each branch finds the item whose id matches the
 * current selection in the store state and falls back to the first item if none matches. It
 * remembers two callbacks across recompositions and passes everything, with the shared
 * LazyListState, to ProfileKidsImageItemSnapListMolecule. The frame branch also passes the
 * selected avatar's URL. The constructor used fixes kind, because both constructors take the same
 * three types in a different order.
 */
package valvovia;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import gpm.tnt_premier.objects.account.Avatar;
import gpm.tnt_premier.objects.account.AvatarFrame;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.profile.presentation.stores.ProfileEditKidsStore;
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsImageItemSnapListMoleculeKt;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate;

public final class ProfileKidsSnapListContent implements Function2 {
    /**
     * 0 selects the avatar picker and 1 the frame picker. Only the chosen constructor sets it.
     */
    public final int kind;
    public final LazyListState listState;
    public final ProfileEditKidsStore.State state;
    public final ProfileEditKidsTemplate template;

    /**
     * The order list state, state, template selects the avatar picker (kind 0).
     */
    public ProfileKidsSnapListContent(LazyListState lazyListState, ProfileEditKidsStore.State state, ProfileEditKidsTemplate profileEditKidsTemplate) {
        this.kind = 0;
        this.listState = lazyListState;
        this.state = state;
        this.template = profileEditKidsTemplate;
    }

    /**
     * The order state, list state, template selects the frame picker (kind 1).
     */
    public ProfileKidsSnapListContent(ProfileEditKidsStore.State state, LazyListState lazyListState, ProfileEditKidsTemplate profileEditKidsTemplate) {
        this.kind = 1;
        this.state = state;
        this.listState = lazyListState;
        this.template = profileEditKidsTemplate;
    }

    /**
     * Compose calls this with the Composer and the packed changed flags, and it always returns
     * Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object foundAvatar;
        Object foundFrame;
        Object selectedAvatar;
        String url = null;
        final ProfileEditKidsStore.State state = this.state;
        final ProfileEditKidsTemplate profileEditKidsTemplate = this.template;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ProfileEditKidsTemplate.Companion templateCompanion = ProfileEditKidsTemplate.Companion;
                // The first argument is true unless the low two bits of the flags equal 2; for
                // example, flags 2 pass false and flags 3 pass true. When shouldExecute returns
                // false, the else branch skips the group and keeps the earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and source label only name this group in a running trace, and
                        // the traceEventEnd below must stay paired with this start.
                        ComposerKt.traceEventStart(-1091900276, intValue, -1, "one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate.Content.<anonymous>.<anonymous> (ProfileEditKidsTemplate.kt:82)");
                    }
                    // The list title is a string resource resolved during composition.
                    String stringResource = StringResources_androidKt.stringResource(gpm.tnt_premier.R.string.kids_profile_avatar, composer, 0);
                    List<Avatar> avatars = state.getAvatars();
                    // Linear search for the avatar whose id equals the selected avatar id, which
                    // is read again on each step. A null selected id never matches, so in that
                    // case the loop ends with foundAvatar null.
                    Iterator it = state.getAvatars().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            foundAvatar = null;
                            break;
                        }
                        foundAvatar = it.next();
                        int id = ((Avatar) foundAvatar).getId();
                        Integer selectedAvatarId = state.getCurrentEditableFields().getSelectedAvatarId();
                        if (selectedAvatarId != null && id == selectedAvatarId.intValue()) {
                            break;
                        }
                    }
                    Avatar avatar = (Avatar) foundAvatar;
                    // With no match, the first avatar is shown as selected. CollectionsKt.first
                    // throws NoSuchElementException on an empty list, so the state must hold at
                    // least one avatar here.
                    if (avatar == null) {
                        avatar = (Avatar) CollectionsKt.first((List) state.getAvatars());
                    }
                    // The first remembered slot holds a DragDirectionCallback of kind 15. It
                    // depends on no inputs, so it is built only while the slot is still empty.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new DragDirectionCallback(15);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    // The selection callback is rebuilt whenever the template instance changes, so
                    // it always refers to the current template. Kind 3 of
                    // ProfileKidsItemSelectedCallback serves the avatar list.
                    boolean changedInstance = composer.changedInstance(profileEditKidsTemplate);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance || rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new ProfileKidsItemSelectedCallback(profileEditKidsTemplate, 3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The avatar picker passes null in the URL position that the frame branch
                    // fills.
                    ProfileKidsImageItemSnapListMoleculeKt.ProfileKidsImageItemSnapListMolecule(this.listState, stringResource, avatars, avatar, null, false, function1, (Function1) rememberedValue2, composer, 1572864, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                ProfileEditKidsTemplate.Companion templateCompanion2 = ProfileEditKidsTemplate.Companion;
                // Same skip gate as the avatar branch, with its own trace key below.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-953366077, intValue2, -1, "one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate.Content.<anonymous>.<anonymous> (ProfileEditKidsTemplate.kt:101)");
                    }
                    // The frame branch uses the frame title resource and the frame list.
                    String stringResource2 = StringResources_androidKt.stringResource(gpm.tnt_premier.R.string.kids_profile_avatar_frame, composer2, 0);
                    List<AvatarFrame> avatarFrames = state.getAvatarFrames();
                    // Same search as for avatars, keyed by the selected frame id.
                    Iterator it2 = state.getAvatarFrames().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            foundFrame = null;
                            break;
                        }
                        foundFrame = it2.next();
                        int id2 = ((AvatarFrame) foundFrame).getId();
                        Integer selectedAvatarFrameId = state.getCurrentEditableFields().getSelectedAvatarFrameId();
                        if (selectedAvatarFrameId != null && id2 == selectedAvatarFrameId.intValue()) {
                            break;
                        }
                    }
                    AvatarFrame avatarFrame = (AvatarFrame) foundFrame;
                    // Falls back to the first frame, which needs a non-empty frame list.
                    if (avatarFrame == null) {
                        avatarFrame = (AvatarFrame) CollectionsKt.first((List) state.getAvatarFrames());
                    }
                    // A second search finds the selected avatar so that its URL can go along with
                    // the frames. Unlike the frame lookup it has no fallback, so with no matching
                    // avatar url keeps its initial null.
                    Iterator it3 = state.getAvatars().iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            selectedAvatar = null;
                            break;
                        }
                        selectedAvatar = it3.next();
                        int id3 = ((Avatar) selectedAvatar).getId();
                        Integer selectedAvatarId2 = state.getCurrentEditableFields().getSelectedAvatarId();
                        if (selectedAvatarId2 != null && id3 == selectedAvatarId2.intValue()) {
                            break;
                        }
                    }
                    Avatar avatar2 = (Avatar) selectedAvatar;
                    if (avatar2 != null) {
                        url = avatar2.getUrl();
                    }
                    // Remembered once with kind 14, the counterpart of kind 15 in the avatar
                    // branch.
                    Object rememberedValue3 = composer2.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    if (rememberedValue3 == companion2.getEmpty()) {
                        rememberedValue3 = new DragDirectionCallback(14);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function13 = (Function1) rememberedValue3;
                    // Rebuilt when the template changes, using kind 2 for frames.
                    boolean changedInstance2 = composer2.changedInstance(profileEditKidsTemplate);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue4 == companion2.getEmpty()) {
                        rememberedValue4 = new ProfileKidsItemSelectedCallback(profileEditKidsTemplate, 2);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    // Here the fifth argument carries the selected avatar's URL, where the avatar
                    // branch passes null.
                    ProfileKidsImageItemSnapListMoleculeKt.ProfileKidsImageItemSnapListMolecule(this.listState, stringResource2, avatarFrames, avatarFrame, url, false, function13, (Function1) rememberedValue4, composer2, 1769472, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
