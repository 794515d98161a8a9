/*
 * Resolves the views of the live stream controls layout into one typed holder. Either inflate
 * overload builds the view tree from R.layout.layout_live_stream_controls and hands it to bind.
 * bind looks up twenty-one required descendants by id, takes the root itself as the twenty-second
 * view, and passes all of them to the constructor. bind throws an exception naming the first id it
 * cannot find, so it returns a holder only when every view is present.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

import one.premier.handheld.presentationlayer.views.ValvoroLiveStreamControlsView;

/**
 * Binding for layout_live_stream_controls, whose root is a ValvoroLiveStreamControlsView. rootView
 * and liveStreamControls both point to that root, and every other field is a required descendant
 * found by id.
 */
public final class LayoutLiveStreamControlsBinding implements ViewBinding {
  /**
   * The root view of this binding, a {@link one.premier.handheld.presentationlayer.views.ValvoroLiveStreamControlsView}.
   */
  public final ValvoroLiveStreamControlsView rootView;

  @NonNull
  public final RelativeLayout controlsWrapper;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton feedbackButton;

  @NonNull
  public final ImageButton fullscreenEnterButton;

  @NonNull
  public final ImageButton fullscreenExitButton;

  @NonNull
  public final LinearLayout goLiveButton;

  @NonNull
  public final ValvoroLiveStreamControlsView liveStreamControls;

  @NonNull
  public final AppCompatTextView liveTitle;

  @NonNull
  public final ImageView liveView;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton pipButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final FrameLayout programTitlePanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton qualityButton;

  @NonNull
  public final LinearLayout recordedBroadcasts;

  @NonNull
  public final LinearLayoutCompat seekBarPanel;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Button subtitlesButton;

  @NonNull
  public final Button watchFromBeginningButton;

  /**
   * Stores the views as given without checking them; only bind enforces their presence. The
   * arguments are positional, and seven of them are ImageButtons and three are TextViews. Swapping
   * two of the same type still compiles but wires the wrong view to a field.
   */
  public LayoutLiveStreamControlsBinding(
      @NonNull ValvoroLiveStreamControlsView rootView,
      @NonNull RelativeLayout controlsWrapper, @NonNull TextView endTime,
      @NonNull ImageButton feedbackButton, @NonNull ImageButton fullscreenEnterButton,
      @NonNull ImageButton fullscreenExitButton, @NonNull LinearLayout goLiveButton,
      @NonNull ValvoroLiveStreamControlsView liveStreamControls,
      @NonNull AppCompatTextView liveTitle, @NonNull ImageView liveView,
      @NonNull ImageButton pauseButton, @NonNull ImageButton pipButton,
      @NonNull ImageButton playButton, @NonNull TextView programTitle,
      @NonNull FrameLayout programTitlePanel, @NonNull ProgressBar progressBar,
      @NonNull ImageButton qualityButton, @NonNull LinearLayout recordedBroadcasts,
      @NonNull LinearLayoutCompat seekBarPanel, @NonNull SeekBar seekbar,
      @NonNull TextView startTime, @NonNull Button subtitlesButton,
      @NonNull Button watchFromBeginningButton) {
    this.rootView = rootView;
    this.controlsWrapper = controlsWrapper;
    this.endTime = endTime;
    this.feedbackButton = feedbackButton;
    this.fullscreenEnterButton = fullscreenEnterButton;
    this.fullscreenExitButton = fullscreenExitButton;
    this.goLiveButton = goLiveButton;
    this.liveStreamControls = liveStreamControls;
    this.liveTitle = liveTitle;
    this.liveView = liveView;
    this.pauseButton = pauseButton;
    this.pipButton = pipButton;
    this.playButton = playButton;
    this.programTitle = programTitle;
    this.programTitlePanel = programTitlePanel;
    this.progressBar = progressBar;
    this.qualityButton = qualityButton;
    this.recordedBroadcasts = recordedBroadcasts;
    this.seekBarPanel = seekBarPanel;
    this.seekbar = seekbar;
    this.startTime = startTime;
    this.subtitlesButton = subtitlesButton;
    this.watchFromBeginningButton = watchFromBeginningButton;
  }

  @Override
  @NonNull
  public ValvoroLiveStreamControlsView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment gives the root layout params suited to that
    // parent. The parent is then added to only when asked, so attachToParent true requires a
    // non-null parent.
    @NonNull View root = inflater.inflate(R.layout.layout_live_stream_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStreamControlsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, and a null result breaks out of this block with
    // that id still set. Lookups run in the same order as the fields, and the first absent view
    // ends the search. If pipButton and qualityButton were both missing, the message would name
    // only pipButton, because it is checked first.
    missingId: {
      id = R.id.controls_wrapper;
      // findChildViewById returns its result as whatever type the variable declares. If the layout
      // holds a different kind of view under this id, the assignment throws ClassCastException
      // rather than breaking to the missing-id path.
      RelativeLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      ImageButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.fullscreenEnterButton;
      ImageButton fullscreenEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEnterButton == null) {
        break missingId;
      }

      id = R.id.fullscreenExitButton;
      ImageButton fullscreenExitButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenExitButton == null) {
        break missingId;
      }

      id = R.id.go_live_button;
      LinearLayout goLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (goLiveButton == null) {
        break missingId;
      }

      // This view comes from the root, not from a lookup, so it can never be missing. Because the
      // cast sits after the first six lookups, a missing earlier id is reported before a wrong
      // root type would surface.
      ValvoroLiveStreamControlsView liveStreamControls = (ValvoroLiveStreamControlsView) rootView;

      // liveTitle is declared as the appcompat text view, so the element with this id must be that
      // class or a subclass of it.
      id = R.id.live_title;
      AppCompatTextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.live_view;
      ImageView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.pipButton;
      ImageButton pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.program_title_panel;
      FrameLayout programTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (programTitlePanel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qualityButton;
      ImageButton qualityButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityButton == null) {
        break missingId;
      }

      id = R.id.recordedBroadcasts;
      LinearLayout recordedBroadcasts = ViewBindings.findChildViewById(rootView, id);
      if (recordedBroadcasts == null) {
        break missingId;
      }

      // seek_bar_panel and seekbar are separate ids: the panel is a LinearLayoutCompat and the bar
      // inside the layout is a SeekBar.
      id = R.id.seek_bar_panel;
      LinearLayoutCompat seekBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPanel == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // subtitlesButton and watchFromBeginningButton are plain Buttons rather than ImageButtons,
      // so these two elements must be Button instances.
      id = R.id.subtitlesButton;
      Button subtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesButton == null) {
        break missingId;
      }

      id = R.id.watch_from_beginning_button;
      Button watchFromBeginningButton = ViewBindings.findChildViewById(rootView, id);
      if (watchFromBeginningButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and liveStreamControls end
      // up as the same object. The arguments follow the constructor's parameter order exactly.
      return new LayoutLiveStreamControlsBinding((ValvoroLiveStreamControlsView) rootView,
          controlsWrapper, endTime, feedbackButton, fullscreenEnterButton,
          fullscreenExitButton, goLiveButton, liveStreamControls, liveTitle, liveView, pauseButton,
          pipButton, playButton, programTitle, programTitlePanel, progressBar, qualityButton,
          recordedBroadcasts, seekBarPanel, seekbar, startTime, subtitlesButton,
          watchFromBeginningButton);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception message says which view the layout lacks. The method is only reached through a
    // break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
