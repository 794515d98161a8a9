package one.premier.base.player.quality
