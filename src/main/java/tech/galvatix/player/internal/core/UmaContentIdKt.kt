package tech.galvatix.player.internal.core
