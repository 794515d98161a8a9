package one.premier.feature.feedback.email.impl;

public final class R {
    public static final class string {
        public static int feedback_email = 2132018085;
        public static int feedback_email_subject = 2132018086;
        public static int mail_client_not_installed = 2132018374;
    }
}
