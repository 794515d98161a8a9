package gpm.tnt_premier.feature.analytics.events.content.impessions
