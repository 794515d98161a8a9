package ru.evtatia.sdk.gui.widgetV2.list.item_icon
