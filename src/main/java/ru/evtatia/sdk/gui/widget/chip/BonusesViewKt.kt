package ru.evtatia.sdk.gui.widget.chip
