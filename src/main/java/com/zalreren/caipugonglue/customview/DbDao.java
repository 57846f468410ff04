/*
 * Opens caipu.db read-only for each query, collects the name and detail of rows whose type
 * matches, in id order, and closes the database before returning.
 */
package com.zalreren.caipugonglue.customview;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.zalreren.caipugonglue.entity.Moer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads caipu.db at the path where MyApplication.createDatabase copied it.
 */
public class DbDao {
    /**
     * With getDataDirectory() at /data, this gives
     * /data/data/com.zalreren.caipugonglue/databases/caipu.db.
     */
    private final String path = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"
            + "com.zalreren.caipugonglue" + "/databases/caipu.db";

    public DbDao(Context context) {
    }

    /**
     * The rows of the given type, in the database's order.
     */
    public List<Moer> queryData(int type) {
        List<Moer> list = new ArrayList<>();
        // Throws if the file is missing, before any cursor exists.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // The type is passed as a bound argument; try-with-resources closes the cursor before
        // finally closes the database.
        try (Cursor cursor = db.rawQuery("SELECT name, detail FROM caipu WHERE type = ? ORDER BY id",
                new String[]{String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                list.add(new Moer(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            db.close();
        }
        return list;
    }
}
