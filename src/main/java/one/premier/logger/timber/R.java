package one.premier.logger.timber;

public final class R {
}
