package one.premier.logger.firebase;

public final class R {
}
