/*
 * Handles two kinds of result for the kids profile creation controller, each delivered as a value
 * and an error. The created-profile branch turns the outcome into a change-state action and
 * updates content access settings, while the other branch forwards loaded avatars. Every resulting
 * action goes through the controller's dispatcher.
 */
package valvovia;

import gpm.premier.component.presentationlayer.Fail;
import gpm.premier.component.presentationlayer.Success;
import gpm.tnt_premier.objects.account.Profile;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.pincode.domain.ContentAccessManager;
import one.premier.features.profilecreate.presentation.controllers.ProfileCreateKidsControllerImpl;
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore;

public final class ProfileCreateKidsCallback implements Function2 {
    // 0 handles the created profile, anything else the loaded avatars.
    public final int variant;
    public final ProfileCreateKidsControllerImpl controller;

    public ProfileCreateKidsCallback(ProfileCreateKidsControllerImpl profileCreateKidsControllerImpl, int variant) {
        this.variant = variant;
        this.controller = profileCreateKidsControllerImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ProfileCreateKidsControllerImpl profileCreateKidsControllerImpl = this.controller;
                Lazy lazy = profileCreateKidsControllerImpl.contentAccessManager;
                Profile profile = (Profile) obj;
                Throwable error = (Throwable) obj2;
                ProfileCreateKidsControllerImpl.Companion companion = ProfileCreateKidsControllerImpl.Companion;
                // An error wins over any profile and is dispatched as Fail; when both arguments
                // are null nothing is dispatched.
                if (error != null) {
                    profileCreateKidsControllerImpl.getDispatcher().handle(new ProfileCreateKidsStore.Actions.UpdateChangeState(new Fail<>(error)));
                } else if (profile != null) {
                    // For a main profile the manager is told OTP verification is required; the
                    // lazy manager is resolved only on this success path.
                    if (profile.isMain()) {
                        ((ContentAccessManager) lazy.getValue()).setRequiredOtpVerify(true);
                    }
                    ((ContentAccessManager) lazy.getValue()).resetSkipAgeRestrictedTimeOut();
                    // Success carries the profile's restriction rather than the profile itself.
                    profileCreateKidsControllerImpl.getDispatcher().handle(new ProfileCreateKidsStore.Actions.UpdateChangeState(new Success<>(profile.getRestriction())));
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                Throwable error2 = (Throwable) obj2;
                ProfileCreateKidsControllerImpl.Companion companion2 = ProfileCreateKidsControllerImpl.Companion;
                ProfileCreateKidsControllerImpl profileCreateKidsControllerImpl2 = this.controller;
                // A null list is dropped silently and the error argument is never examined, so a
                // failed avatar load dispatches nothing.
                if (list != null) {
                    profileCreateKidsControllerImpl2.getDispatcher().handle(new ProfileCreateKidsStore.Actions.UpdateAvatars(list));
                }
                return Unit.INSTANCE;
        }
    }
}
