/*
 * Binds the views of a player layout whose root is a FragmentContainerLayout: an ExoPlayer
 * StyledPlayerView, ad and controls containers, a cast layout, two progress bars, a logo image, a
 * blackout message and a TvisContainerView. The inflate overloads create the layout and defer to
 * bind. bind resolves nine children by id in order and throws with the name of the first one it
 * cannot find. A returned binding therefore holds every view non-null.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import gpm.tnt_premier.R;

import ru.welsavia.channelone.tv1player.widget.FragmentContainerLayout;
import ru.valvoro.tvis.views.TvisContainerView;

/**
 * A view binding for {@code fragment_valvoro_player.xml} layout file.
 */
@SuppressWarnings("all")
public final class FragmentValvoroPlayerBinding implements ViewBinding {

    /**
     * Typed as FragmentContainerLayout, and bind casts the given view to this type. Binding any
     * other root fails with a ClassCastException, but only after all nine children are found.
     */
    @NonNull
    private final FragmentContainerLayout root;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView blackoutDefaultMessage;

    @NonNull
    public final RelativeLayout castLayout;

    @NonNull
    public final FrameLayout controlsLayout;

    /**
     * Two separate ProgressBar views are kept, found under large_progress_bar and progress_bar.
     * Choosing which one is visible is left to the code that uses the binding.
     */
    @NonNull
    public final ProgressBar largeProgressBar;

    @NonNull
    public final ImageView logoValvoro;

    /**
     * Only stored here. This class attaches no player and sets nothing on the view.
     */
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TvisContainerView tvisContainer;

    private FragmentValvoroPlayerBinding(
        @NonNull final FragmentContainerLayout root,
        @NonNull final FrameLayout adContainer,
        @NonNull final TextView blackoutDefaultMessage,
        @NonNull final RelativeLayout castLayout,
        @NonNull final FrameLayout controlsLayout,
        @NonNull final ProgressBar largeProgressBar,
        @NonNull final ImageView logoValvoro,
        @NonNull final StyledPlayerView playerView,
        @NonNull final ProgressBar progressBar,
        @NonNull final TvisContainerView tvisContainer
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.blackoutDefaultMessage = blackoutDefaultMessage;
        this.castLayout = castLayout;
        this.controlsLayout = controlsLayout;
        this.largeProgressBar = largeProgressBar;
        this.logoValvoro = logoValvoro;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.tvisContainer = tvisContainer;
    }

    @Override
    @NonNull
    public FragmentContainerLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static FragmentValvoroPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValvoroPlayerBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The layout is always inflated unattached, so the returned view is the layout root that
        // bind expects. A true flag passed here would make inflate return the parent, and bind
        // would receive the parent instead.
        final View root = inflater.inflate(R.layout.fragment_valvoro_player, parent, false);
        // When attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentValvoroPlayerBinding bind(@NonNull final View rootView) {
        // Tracks the id being resolved so the exception after the block can name it. If
        // ad_container is present but blackout_default_message is absent, the message names
        // blackout_default_message.
        int id;
        missingId: {
            id = R.id.ad_container;
            final FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.blackout_default_message;
            final TextView blackoutDefaultMessage = ViewBindings.findChildViewById(rootView, id);
            if (blackoutDefaultMessage == null) {
                break missingId;
            }
            id = R.id.cast_layout;
            final RelativeLayout castLayout = ViewBindings.findChildViewById(rootView, id);
            if (castLayout == null) {
                break missingId;
            }
            id = R.id.controls_layout;
            final FrameLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = R.id.large_progress_bar;
            final ProgressBar largeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (largeProgressBar == null) {
                break missingId;
            }
            id = R.id.logo_valvoro;
            final ImageView logoValvoro = ViewBindings.findChildViewById(rootView, id);
            if (logoValvoro == null) {
                break missingId;
            }
            id = R.id.player_view;
            final StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvis_container;
            final TvisContainerView tvisContainer = ViewBindings.findChildViewById(rootView, id);
            if (tvisContainer == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null. The cast of the root is the
            // last step that can fail.
            return new FragmentValvoroPlayerBinding((FragmentContainerLayout) rootView, adContainer,
                blackoutDefaultMessage, castLayout, controlsLayout, largeProgressBar, logoValvoro,
                playerView, progressBar, tvisContainer);
        }
        // Builds the message from the resource entry name rather than the bare integer id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
