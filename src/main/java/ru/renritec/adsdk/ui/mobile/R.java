package ru.renritec.adsdk.ui.mobile;

public final class R {
	public static final class drawable {
		public static int adsdk_ic_close_12dp=0x7f080099;
		public static int adsdk_ic_info_12dp=0x7f08009a;
  public static int adsdk_ic_muted_24dp=0x7f08009b;
  public static int adsdk_ic_pause_24dp=0x7f08009c;
  public static int adsdk_ic_play_24dp=0x7f08009d;
  public static int adsdk_ic_unmuted_24dp=0x7f08009e;
	}
	public static final class font {
  public static int roboto_regular=0x7f09001c;
	}
}
