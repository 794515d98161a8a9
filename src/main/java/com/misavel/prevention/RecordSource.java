/*
 * A read-only record with an id, author, title, description, url, type, date and a raw list of
 * items.
 */
package com.misavel.prevention;

import java.util.List;

public interface RecordSource
{
    long getId();

    String getAuthor();

    String getDescription();

    String getTitle();

    List getItems();

    String getUrl();

    String getType();

    long getDate();
}
