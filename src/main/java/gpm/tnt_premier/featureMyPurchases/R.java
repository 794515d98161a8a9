package gpm.tnt_premier.featureMyPurchases;

public final class R {
    public static final class color {
        public static int cancel_background = 2131099799;
        public static int text_white = 2131101275;
    }

    public static final class id {
        public static int appBar = 2131419136;
        public static int btnAction = 2131362029;
        public static int btnGoToWebSite = 2131419246;
        public static int container = 2131362170;
        public static int ivImage = 2131423246;
        public static int processingView = 2131362994;
        public static int recyclerView = 2131363038;
        public static int swipeRefresh = 2131363478;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
        public static int tvDescription = 2131363587;
        public static int tvDescriptionFirst = 2131419247;
        public static int tvDescriptionSecond = 2131419248;
        public static int tvDescriptionThird = 2131419249;
        public static int tvRecurringPayment = 2131419250;
        public static int tvSubStatus = 2131419251;
        public static int tvTimeTo = 2131419252;
        public static int tvTitle = 2131363606;
        public static int tvUsageDescription = 2131419253;
    }

    public static final class integer {
        public static int subscriptions_title_lines = 2131427436;
    }

    public static final class layout {
        public static int dialog_cancel_subscription = 2131615813;
        public static int fragment_my_subscriptions = 2131615814;
        public static int item_my_subscription = 2131615815;
    }

    public static final class string {
        public static int action_btn_cancel_text = 2132074544;
        public static int action_btn_purchase_text = 2132017200;
        public static int google_account_subscriptions_url = 2132074545;
        public static int match_usage_description = 2132074546;
        public static int my_subscription_active_until = 2132018554;
        public static int my_subscription_inactive_from = 2132074547;
        public static int my_subscription_promo_active_until = 2132074548;
        public static int pop_up_description_first_apple = 2132074549;
        public static int pop_up_description_first_yandex = 2132018776;
        public static int pop_up_description_second_apple = 2132018777;
        public static int pop_up_description_second_yandex = 2132018778;
        public static int pop_up_description_third_apple = 2132018779;
        public static int pop_up_description_third_yandex = 2132018780;
        public static int pop_up_title_apple = 2132018781;
        public static int pop_up_title_yandex = 2132018782;
        public static int sport_usage_description = 2132074550;
        public static int subscription_status_active = 2132074551;
        public static int subscription_status_canceled = 2132074552;
        public static int subscription_status_promo = 2132074553;
    }
}
