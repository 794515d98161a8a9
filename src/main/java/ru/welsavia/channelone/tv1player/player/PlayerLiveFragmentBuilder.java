/*
 * Accumulates player fragment options as key-value entries in one Bundle and hands that Bundle to
 * ValvoroTVPlayerFragment.createNewInstance. Each setter writes one key, and a second call to the
 * same setter overwrites the earlier value. Options never set have no key in the Bundle. getResult
 * does not reset the Bundle, so newBuilder must be called to start an empty one for the next
 * fragment.
 */
package ru.welsavia.channelone.tv1player.player;

import android.os.Bundle;

/**
 * Collects fragment arguments in a Bundle handed to ValvoroTVPlayerFragment.createNewInstance. The
 * key strings here must match the keys that side reads.
 */
public class PlayerLiveFragmentBuilder {

    /**
     * Only newBuilder replaces this Bundle. Some setters check it for null and others write to it
     * directly.
     */
    protected Bundle bundle;

    public PlayerLiveFragmentBuilder() {
        bundle = new Bundle();
    }

    /**
     * res must not be null, since it is unboxed to int when stored.
     */
    public void addCustomControlsResource(Integer res) {
        if (bundle != null) {
            bundle.putInt("arg_res_live_stream_controls", res);
        }
    }

    /**
     * Only stores the URL under arg_remote_config_url; nothing is built until getResult.
     */
    public void buildWithRemoteConfig(String url) {
        bundle.putString("arg_remote_config_url", url);
    }

    /**
     * Each call creates a new fragment from whatever entries the current Bundle holds.
     */
    public ValvoroTVPlayerFragment getResult() {
        return ValvoroTVPlayerFragment.createNewInstance(bundle);
    }

    /**
     * whether video keeps playing when moving to bg
     */
    public void  isPlayingInBackground(boolean isPlayingInBackground) {
        bundle.putBoolean("is_playing_in_background", isPlayingInBackground);
    }

    public void  isProgramTitleVisible(boolean isProgramTitleVisible) {
        bundle.putBoolean("is_program_title_visible", isProgramTitleVisible);
    }

    public void  isProgressBarVisible(boolean isProgressBarVisible) {
        bundle.putBoolean("is_progress_bar_visible", isProgressBarVisible);
    }

    /**
     * The Boolean is unboxed by putBoolean, so null must not be passed; the same holds for the
     * other Boolean setters.
     */
    public void  isSoftwareAdRender(Boolean isSoftwareAdRender) {
        if (bundle != null) {
            bundle.putBoolean("is_software_ad_render", isSoftwareAdRender);
        }
    }

    public void  isValvoroLogoVisible(boolean isValvoroLogoVisible) {
        bundle.putBoolean("is_logo_visible", isValvoroLogoVisible);
    }

    /**
     * Replaces the Bundle reference instead of clearing it, so this call leaves the Bundle object
     * used by an earlier getResult untouched.
     */
    public void newBuilder() {
        this.bundle = new Bundle();
    }

    public void  playAfterInit(boolean playAfterInit) {
        if (bundle != null) {
            bundle.putBoolean("is_play_after_init", playAfterInit);
        }
    }

    /**
     *
     * set background color of player
     */
    public void setBackgroundColor(int color) {
        bundle.putInt("arg_background_color", color);
    }

    public void setCdnDomain(String domain) {
        bundle.putString("cdn_domain", domain);
    }

    /**
     * The flag is stored under arg_close_activity_when_negative.
     */
    public void setCloseFragmentWhenExitPressed(boolean closeActivityWhenPause) {
        bundle.putBoolean("arg_close_activity_when_negative", closeActivityWhenPause);
    }

    public void setGaid(String gaid) {
        if (bundle != null) {
            bundle.putString("google_ad_id", gaid);
        }
    }

    /**
     * The value is stored as given, with no range check here.
     */
    public void setInitialBitrate(int bitrate) {
        if (bundle != null) {
            bundle.putInt("initial_bitrate", bitrate);
        }
    }

    public void setIsEnabledRequestFocus(Boolean isEnabledRequestFocus) {
        if (bundle != null) {
            bundle.putBoolean("is_enabled_request_focus", isEnabledRequestFocus);
        }
    }

    public void setIsTunnelingEnabled(Boolean isTunnelingEnabled) {
        if (bundle != null) {
            bundle.putBoolean("is_tunneling_enabled", isTunnelingEnabled);
        }
    }

    /**
     * Stored under arg_is_tv.
     */
    public void setIsTvPlayer(boolean isTv) {
        bundle.putBoolean("arg_is_tv", isTv);
    }

    public void setRuid(String ruid) {
        if (bundle != null) {
            bundle.putString("arg_ruid", ruid);
        }
    }

    public void setTimezone(String timeZone){
        if (bundle != null) {
            bundle.putString("arg_timezone", timeZone);
        }
    }

    /**
     * The value is stored under access_token.
     */
    public void setVlight(String vlight) {
        if (bundle != null) {
            bundle.putString("access_token", vlight);
        }
    }

}
