package com.zalreren.caipugonglue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.zalreren.caipugonglue.api.Api;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startCopiesTheDatabaseAndBuildsTheApi() {
        File db = new File("/data" + Environment.getDataDirectory().getAbsolutePath()
                + "/com.zalreren.caipugonglue/databases/caipu.db");
        // A copy left by an earlier start is kept, so start again without one.
        db.delete();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(db.exists());
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("SELECT count(*) FROM caipu WHERE type = ?", new String[]{"6"})) {
            cursor.moveToFirst();
            assertEquals(5, cursor.getInt(0));
        } finally {
            database.close();
        }
        Api api = MyApplication.getAppComponent().getCallapi();
        assertTrue(api != null && api == MyApplication.getAppComponent().getCallapi());
    }
}
