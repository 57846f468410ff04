/*
 * Calls MyApplication's onCreate again and checks that it copies the raw caipu.db to the app's
 * database path and sets up the API component. A shadow whose raw stream fails after one byte
 * checks that a broken copy leaves no file behind. Each test deletes the file first, since a copy
 * from an earlier start is kept.
 */
package com.zalreren.caipugonglue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowResources;

import com.zalreren.caipugonglue.api.Api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final File db = TestApp.DATABASE;

    /** The raw database breaks off after its first byte, as a copy does when storage fails. */
    @Implements(Resources.class)
    public static class BrokenRaw extends ShadowResources {
        @Implementation
        protected InputStream openRawResource(int id) {
            return new InputStream() {
                private boolean sent;

                @Override
                public int read() throws IOException {
                    // The first read returns one byte and every later read throws, so the copy
                    // fails partway through.
                    if (sent) {
                        throw new IOException("copy broke off");
                    }
                    sent = true;
                    return 'S';
                }
            };
        }
    }

    @Test
    @Config(shadows = BrokenRaw.class)
    public void aCopyThatBreaksOffLeavesNoDatabaseSoTheNextStartCopiesAgain() {
        db.delete();
        RuntimeEnvironment.getApplication().onCreate();
        // No file is left, so the next start sees nothing there and copies again.
        assertFalse(db.exists());
    }

    @Test
    public void startCopiesTheDatabaseAndBuildsTheApi() {
        // A copy left by an earlier start is kept, so start again without one.
        db.delete();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(db.exists());
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("SELECT count(*) FROM caipu WHERE type = ?", new String[]{"6"})) {
            cursor.moveToFirst();
            // The copied database holds five rows of type 6.
            assertEquals(5, cursor.getInt(0));
        } finally {
            database.close();
        }
        Api api = MyApplication.getAppComponent().getCallapi();
        // Two calls give the same non-null Api, so the component hands out one shared instance.
        assertTrue(api != null && api == MyApplication.getAppComponent().getCallapi());
    }
}
