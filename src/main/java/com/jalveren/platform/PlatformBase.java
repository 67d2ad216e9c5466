package com.jalveren.platform;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Abstract root for platform classes; it holds the database that initDatabase opened.
 */
public abstract class PlatformBase {
    protected static SQLiteDatabase database;

    /**
     * Opens or creates the named database, with a table for each entity class: a column for each
     * instance field, INTEGER for int and long, else TEXT. A database opened before is closed.
     */
    public static void initDatabase(String name, Class[] entities, Context context) {
        if (database != null) database.close();
        database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        for (Class entity : entities) {
            StringBuilder columns = new StringBuilder();
            for (Field field : entity.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                boolean integer = field.getType() == int.class || field.getType() == long.class;
                columns.append(columns.length() == 0 ? "" : ", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
            }
            database.execSQL("CREATE TABLE IF NOT EXISTS " + entity.getSimpleName() + " (" + columns + ")");
        }
    }
}
