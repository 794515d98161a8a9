package valvovia;

import java.util.ListIterator;

/**
 * Содержит методы для выполнения каких-либо действий
 * с данными коллекции.
 */
public interface ListContentAbsorber {

    /**
     * Произвести некоторые действия с данными списка.
     *
     * @param iterator Итератор для списка.
     */
    void absorbContent(ListIterator<?> iterator);
}
