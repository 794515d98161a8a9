package one.premier.icons.banklogos

/**
 * Коллекция иконок для логотипов банков
 */
public object IconsBankLogos
