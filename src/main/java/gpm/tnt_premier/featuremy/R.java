package gpm.tnt_premier.featuremy;

public final class R {
    public static final class string {
        public static int developer_mode = 2132078615;
        public static int my_history_status_text = 2132078616;
        public static int my_title_history = 2132078617;
        public static int premier_apps_account = 2132078618;
        public static int premier_apps_device = 2132078619;
        public static int premier_apps_info_title = 2132078620;
        public static int premier_input_code_android = 2132078621;
        public static int premier_myzona_account_parent_control = 2132078622;
        public static int premier_myzona_account_settings = 2132078623;
        public static int premier_password_cardapp_build = 2132078624;
        public static int premier_password_cardapp_county = 2132078625;
        public static int premier_password_cardapp_ip = 2132078626;
        public static int premier_password_cardapp_type = 2132078627;
        public static int premier_password_cardapp_version = 2132078628;
        public static int title_empty_history = 2132078629;
    }
}
