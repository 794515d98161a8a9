/*
 * Turns a (list, throwable) result pair into store actions on a controller's dispatcher, with kind
 * fixed at construction choosing the action set. Kind 0 reports the save outcome, kind 1 loads
 * avatar frames, and any other kind loads avatars. Each branch returns Unit, and nothing is
 * dispatched when the input it needs is null.
 */
package valvovia;

import gpm.premier.component.presentationlayer.Fail;
import gpm.premier.component.presentationlayer.Success;
import gpm.tnt_premier.objects.account.AvatarFrame;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import one.premier.features.profile.presentation.controllers.ProfileEditControllerImpl;
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore;

public final class ProfileEditResultHandler implements Function2 {
    public final int kind;
    public final ProfileEditControllerImpl controller;

    public ProfileEditResultHandler(ProfileEditControllerImpl profileEditControllerImpl, int kind) {
        this.kind = kind;
        this.controller = profileEditControllerImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object listArg, Object errorArg) {
        int kind = this.kind;
        List list = (List) listArg;
        Throwable error = (Throwable) errorArg;
        switch (kind) {
            case 0:
                ProfileEditControllerImpl profileEditControllerImpl = this.controller;
                // A non-null list counts as success even if an error is also passed. If both are
                // null, nothing is dispatched.
                if (list != null) {
                    profileEditControllerImpl.getDispatcher().handle(new ProfileEditKidsStore.Actions.UpdateSaveState(new Success<>(Unit.INSTANCE)));
                } else if (error != null) {
                    profileEditControllerImpl.getDispatcher().handle(new ProfileEditKidsStore.Actions.UpdateSaveState(new Fail<>(error)));
                }
                return Unit.INSTANCE;
            case 1:
                Collection collection = (Collection) list;
                // A null or empty frame list dispatches nothing, so an existing selection and
                // frame set stay as they were.
                if (collection != null && !collection.isEmpty()) {
                    ProfileEditControllerImpl profileEditControllerImpl2 = this.controller;
                    // A frame is preselected only when none is selected yet, and
                    // InitSelectedAvatarFrame is sent before UpdateAvatarFrames. For example,
                    // frames [A, B] with no selection send InitSelectedAvatarFrame(A's id) and
                    // then UpdateAvatarFrames([A, B]).
                    if (((ProfileEditKidsStore.State) profileEditControllerImpl2.state().getValue()).getCurrentEditableFields().getSelectedAvatarFrameId() == null) {
                        profileEditControllerImpl2.getDispatcher().handle(new ProfileEditKidsStore.Actions.InitSelectedAvatarFrame(((AvatarFrame) CollectionsKt.first(list)).getId()));
                    }
                    profileEditControllerImpl2.getDispatcher().handle(new ProfileEditKidsStore.Actions.UpdateAvatarFrames(list));
                }
                return Unit.INSTANCE;
            default:
                // The error argument is not consulted here; only a non-null list dispatches
                // UpdateAvatars.
                if (list != null) {
                    this.controller.getDispatcher().handle(new ProfileEditKidsStore.Actions.UpdateAvatars(list));
                }
                return Unit.INSTANCE;
        }
    }
}
