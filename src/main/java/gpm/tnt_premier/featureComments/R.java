package gpm.tnt_premier.featureComments;

public final class R {
    public static final class anim {
        public static int fade_in_quick = 2130772015;
        public static int fade_out_quick = 2130772018;
    }

    public static final class color {
        public static int comment_input_background = 2131156992;
        public static int comment_person_preview_background = 2131156993;
        public static int comment_person_preview_symbol = 2131156994;
    }

    public static final class dimen {
        public static int comment_item_person_preview_symbol_text_size = 2131222528;
    }

    public static final class font {
        public static int sf_pro_text_bold = 2131353600;
    }

    public static final class id {
        public static int vAction = 2131419329;
        public static int vCommentAddAvatar = 2131419174;
        public static int vCommentAction = 2131424751;
        public static int vCommentDate = 2131424752;
        public static int vCommentItemAvatar = 2131424753;
        public static int vCommentPersonName = 2131424754;
        public static int vCommentText = 2131424755;
        public static int vCommentAddLabel = 2131419175;
        public static int vArea = 2131415553;
        public static int vInputContainer = 2131415554;
        public static int vInputAvatar = 2131415555;
        public static int vInputField = 2131415556;
        public static int vInputSendAction = 2131415557;
        public static int vInputSendProgress = 2131415558;
        public static int vToolbar = 2131415559;
        public static int vActionButton = 2131415560;
        public static int vActionProgress = 2131415561;
        public static int vError = 2131415562;
    }

    public static final class layout {
        public static int activity_comment_input = 2131615761;
        public static int fragment_comments_all = 2131615762;
        public static int fragment_comments_preview = 2131615763;
        public static int fragment_nickname_setup = 2131615764;
        public static int view_comment_add = 2131615765;
        public static int view_comment_empty = 2131615766;
        public static int view_comment_item = 2131615767;
        public static int view_comments_more = 2131615768;
    }

    public static final class string {
        public static int comment_time_now = 2132074503;
        public static int error = 2132017930;
        public static int loading_retry = 2132018289;
        public static int nickname_setup_screen_empty_error = 2132074504;
    }
}
