// Stand-in for the outside library Cicerone 5 (ru.terrakok.cicerone:cicerone), which no registry
// serves (Maven Central has only 7.x under another package): only the members this project calls.
package ru.terrakok.cicerone;

/** Pairs a router with the navigator holder that carries out its commands. */
public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static Cicerone<Router> create() {
        return create(new Router());
    }

    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }
}
