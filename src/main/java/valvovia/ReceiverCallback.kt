/*
 * Packs many no-argument callbacks into one function-reference class. Each instance holds a
 * receiver and an integer kind, and invoke casts the receiver to the type that kind expects and
 * calls one of its methods. The metadata passed to FunctionReferenceImpl (owner class, name and
 * signature) comes from one of three places: it is given in full, derived from kind through the
 * companion lookups, or fixed for the shutter view model. Only kind decides what invoke runs; the
 * metadata plays no part in dispatch.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.dialogs.ProfileEditedDialog
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileEditKidsPage
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui.unsubscribe.impl.ui.viewmodel.UnsubscribeDialogViewModel
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel
import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

/** Bound reference to a no-argument member of the receiver; [kind] selects which one is invoked. */
class ReceiverCallback : FunctionReferenceImpl, () -> Unit {
    /**
     * Set at construction and never changed. It must match the receiver's type, or invoke fails
     * with a ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Passes all reference metadata through unchanged, so the caller must make it describe the
     * member that kind selects.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Arity and flags are 0, and the signature is the member name plus "()V"; kind 3 records
     * FeedbackViewModel, send and send()V. The lookups cover only kinds 3, 10, 11, 17, 18, 19, 21,
     * 22, 26 and 29, so any other kind records ProfileEditedDialog and dismiss.
     */
    constructor(receiver: Any?, kind: Int) :
        super(0, receiver, ownerOf(kind), nameOf(kind), nameOf(kind) + "()V", 0) {
        this.kind = kind
    }

    /**
     * Fixes kind 5 and records onShutterClicked on RenritecPremierShutterViewModel as the metadata.
     */
    constructor(model: RenritecPremierShutterViewModel) :
        super(0, model, RenritecPremierShutterViewModel::class.java, "onShutterClicked", "onShutterClicked()V", 0) {
        // Kind 27 also calls onShutterClicked on this type, so either value gives the same invoke
        // behaviour.
        this.kind = 5
    }

    override fun invoke() {
        // Several kinds call the same method: 1 and 2, 3 and 20, 5 and 27, 17 and 18, and 21 and
        // 22. Any kind outside 0 to 28, such as 29 or a negative number, falls to the else branch
        // and expects a ShutterViewModel.
        when (this.kind) {
            0 -> {
                (this.receiver as ProfileEditKidsPage).onBack();
            }
            1 -> {
                (this.receiver as ProfileEditedDialog).dismiss();
            }
            2 -> {
                (this.receiver as ProfileEditedDialog).dismiss();
            }
            3 -> {
                (this.receiver as FeedbackViewModel).send();
            }
            4 -> {
                (this.receiver as HeaderMuteViewModel).onClickButton();
            }
            5 -> {
                (this.receiver as RenritecPremierShutterViewModel).onShutterClicked();
            }
            6 -> {
                (this.receiver as UnsubscribeDialogViewModel).onCloseClick();
            }
            7 -> {
                (this.receiver as SubscriptionsViewModel).cancelSubscriptions();
            }
            8 -> {
                (this.receiver as SubscriptionsViewModel).navigateToMain();
            }
            9 -> {
                (this.receiver as SubscriptionsViewModel).navigateToSupport();
            }
            10 -> {
                (this.receiver as SubscriptionsViewModel).navigateToCancelTrialConfirm();
            }
            11 -> {
                (this.receiver as SubscriptionsViewModel).checkSpecialOfferForTrialCancellation();
            }
            12 -> {
                (this.receiver as UnsubscribeDialogViewModel).onButtonClick();
            }
            13 -> {
                (this.receiver as SubscriptionsViewModel).navigateToPromoCode();
            }
            14 -> {
                (this.receiver as SubscriptionsViewModel).navigateUp();
            }
            15 -> {
                (this.receiver as SubscriptionsViewModel).refreshData();
            }
            16 -> {
                (this.receiver as NextViewModel).onClick();
            }
            17 -> {
                (this.receiver as PlayPauseViewModel).onClick();
            }
            18 -> {
                (this.receiver as PlayPauseViewModel).onClick();
            }
            19 -> {
                (this.receiver as RenritecPlayerFragment).onSettingsButtonClicked();
            }
            20 -> {
                (this.receiver as FeedbackViewModel).send();
            }
            21 -> {
                (this.receiver as RenritecPlayerFragment).onDriveWarningCloseClick();
            }
            22 -> {
                (this.receiver as RenritecPlayerFragment).onDriveWarningCloseClick();
            }
            23 -> {
                (this.receiver as LivePlayerUiEventsListener).onClickPip();
            }
            24 -> {
                (this.receiver as LivePlayerUiEventsListener).onSettingsClick();
            }
            25 -> {
                (this.receiver as LivePlayerUiEventsListener).onStop();
            }
            26 -> {
                (this.receiver as LivePlayerUiEventsListener).onDragEnd();
            }
            27 -> {
                (this.receiver as RenritecPremierShutterViewModel).onShutterClicked();
            }
            28 -> {
                (this.receiver as PrevViewModel).onClick();
            }
            else -> {
                (this.receiver as ShutterViewModel).onShutterClicked();
            }
        }
    }

    /**
     * Private helpers used only by the two-argument constructor; they are evaluated before the
     * superclass call.
     */
    private companion object {
        // Owner class recorded in the reference metadata for the two-argument constructor.
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> FeedbackViewModel::class.java
            10, 11 -> SubscriptionsViewModel::class.java
            17, 18 -> PlayPauseViewModel::class.java
            19, 21, 22 -> RenritecPlayerFragment::class.java
            26 -> LivePlayerUiEventsListener::class.java
            // Kind 29 is the only kind listed here that invoke handles in its else branch, on
            // ShutterViewModel.
            29 -> ShutterViewModel::class.java
            else -> ProfileEditedDialog::class.java
        }

        // Member name recorded in the reference metadata for the two-argument constructor.
        fun nameOf(kind: Int): String = when (kind) {
            3 -> "send"
            10 -> "navigateToCancelTrialConfirm"
            11 -> "checkSpecialOfferForTrialCancellation"
            // Kinds 17 and 18 share both owner and name, matching invoke, where both call
            // PlayPauseViewModel.onClick.
            17, 18 -> "onClick"
            19 -> "onSettingsButtonClicked"
            // Kinds 21 and 22 both record onDriveWarningCloseClick, which invoke calls on
            // RenritecPlayerFragment for each.
            21, 22 -> "onDriveWarningCloseClick"
            26 -> "onDragEnd"
            29 -> "onShutterClicked"
            else -> "dismiss"
        }
    }
}
