/*
 * Accumulates player options as key/value pairs in one mutable Bundle. Each setter writes a single
 * key, and a key set twice keeps the last value. newBuilder discards every earlier option, so
 * reusing a builder for a second fragment needs that call first.
 */
package ru.welsavia.channelone.tv1player.player;

import android.os.Bundle;

/**
 * Collects player options in a Bundle that getResult passes to
 * ValvoroTVPlayerFragment.createNewInstance.
 */
public class PlayerFragmentBuilder {

    protected Bundle bundle = new Bundle();

    public void newBuilder() {
        bundle = new Bundle();
    }

    public void setBackgroundColor(int color) {
        bundle.putInt("arg_background_color", color);
    }

    public void isValvoroLogoVisible(boolean value) {
        bundle.putBoolean("is_logo_visible", value);
    }

    public void isProgramTitleVisible(boolean value) {
        bundle.putBoolean("is_program_title_visible", value);
    }


    public void isPlayingInBackground(boolean value) {
        bundle.putBoolean("is_playing_in_background", value);
    }

    public void isProgressBarVisible(boolean value) {
        bundle.putBoolean("is_progress_bar_visible", value);
    }

    public void setIsTvPlayer(boolean value) {
        bundle.putBoolean("arg_is_tv", value);
    }

    public void setCloseFragmentWhenExitPressed(boolean value) {
        bundle.putBoolean("arg_close_activity_when_negative", value);
    }

    public void setCdnDomain(String cdnDomain) {
        bundle.putString("cdn_domain", cdnDomain);
    }

    /**
     * Hands over the current bundle object. Only newBuilder replaces it, so without that call the
     * next getResult receives the same bundle.
     */
    public ValvoroTVPlayerFragment getResult() {
        return ValvoroTVPlayerFragment.createNewInstance(bundle);
    }
}
