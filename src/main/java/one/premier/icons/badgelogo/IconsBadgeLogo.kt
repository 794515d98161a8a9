package one.premier.icons.badgelogo

/**
 * Коллекция иконок для логотипов 
 */
public object IconsBadgeLogo
