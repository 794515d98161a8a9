package one.premier.feature.payment.data;

public final class R {
}
