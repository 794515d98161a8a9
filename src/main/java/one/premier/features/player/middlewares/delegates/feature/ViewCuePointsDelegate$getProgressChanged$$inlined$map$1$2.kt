package one.premier.features.player.middlewares.delegates.feature
