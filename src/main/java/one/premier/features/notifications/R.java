package one.premier.features.notifications;

public final class R {
}
