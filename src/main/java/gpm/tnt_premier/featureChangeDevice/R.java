package gpm.tnt_premier.featureChangeDevice;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int btnPromptCancel = 2131419168;
        public static int btnPromptConfirm = 2131419169;
        public static int container = 2131362170;
        public static int divider = 2131362291;
        public static int fragmentContainer = 2131423238;
        public static int nestedScrollView = 2131419170;
        public static int processingView = 2131362994;
        public static int recyclerView = 2131363038;
        public static int swipeRefresh = 2131363478;
        public static int toolbar = 2131363551;
        public static int tvDeviceName = 2131419171;
        public static int tvDeviceStatus = 2131419172;
        public static int tvPrompt = 2131419173;
    }

    public static final class layout {
        public static int activity_replace_device = 2131615756;
        public static int fragment_choose_device = 2131615757;
        public static int fragment_device_list = 2131615758;
        public static int fragment_start_flow_replace_device_device = 2131615759;
        public static int item_device = 2131615760;
    }

    public static final class string {
        public static int change_device_dialog_content = 2132074500;
        public static int change_device_prompt_cancel = 2132074501;
        public static int change_device_prompt_confirm = 2132074502;
    }

    public static final class style {
        public static int TextDeviceStatusActive = 2132140032;
        public static int TextDeviceStatusInactive = 2132140033;
    }
}
