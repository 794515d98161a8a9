package ru.evtatia.sdk.gui.view
