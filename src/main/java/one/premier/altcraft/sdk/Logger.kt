package one.premier.altcraft.sdk
