package ru.renritec.player.offline;

public final class R {
	public static final class string {
  public static int player_download_notification_action_cancel=0x7f14061c;
  public static int player_download_notification_action_pause=0x7f14061d;
  public static int player_download_notification_action_resume=0x7f14061e;
  public static int player_download_notification_channel_description=0x7f14061f;
  public static int player_download_notification_channel_name=0x7f140620;
  public static int player_download_notification_download_prepare=0x7f140621;
  public static int player_download_notification_in_queue=0x7f140622;
  public static int player_download_notification_progress=0x7f140623;
  
	}
}
