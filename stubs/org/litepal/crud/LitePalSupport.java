/*
 * Stand-in for LitePal's LitePalSupport (LitePal is not served by Maven Central): a model that
 * extends it is saved as a row of its own table in the app's SQLite database.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;

public class LitePalSupport {

    /**
     * Inserts this object as a new row, its values bound as parameters; a null field takes its
     * column's defaultValue. Returns false when the row is refused, as by a unique column.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                Column column = field.getAnnotation(Column.class);
                if (value == null && column != null && !column.defaultValue().isEmpty()) {
                    value = column.defaultValue();
                }
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Unlike LitePal, this leaves the saved object without an id.
        return LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values) != -1;
    }
}
