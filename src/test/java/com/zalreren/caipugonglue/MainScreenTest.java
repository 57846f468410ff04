/*
 * Opens MainActivity the way a user reaches it, through the launcher and its five-second splash.
 * It checks the six tabs, that each page lists rows of caipu.db in its layout, the spacing of the
 * SMC grid, tapping through to DetialActivity, and the storage permission. Expected rows come
 * straight from the copied database through column(), so the screen is compared with the data
 * rather than with fixed names. page() switches the ViewPager and idles the main looper so the
 * page's fragment exists before its list is read.
 */
package com.zalreren.caipugonglue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalreren.caipugonglue.ui.activity.view.DetialActivity;
import com.zalreren.caipugonglue.ui.activity.view.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsTheSixTabsInOrder() {
        TabLayout tabs = TestApp.main().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(List.of("菜谱大全", "兑换码", "动物图鉴", "SMC职业", "新手攻略", "进阶攻略"), titles);
    }

    @Test
    public void eachPageListsTheRowsOfItsTypeInItsLayout() {
        MainActivity main = TestApp.main();
        // Page i shows rows of types[i], in a grid of spans[i] columns, or in a vertical list
        // where spans[i] is 0; for example page 3 shows type 1 in three columns.
        int[] types = {6, 4, 5, 1, 2, 3};
        int[] spans = {4, 0, 4, 3, 0, 0};
        for (int page = 0; page < types.length; page++) {
            RecyclerView list = page(main, page);
            // shown() reads only attached child views, so this compares the rows laid out on
            // screen with every name of that type in id order.
            assertEquals(column(types[page], 0), shown(list));
            RecyclerView.LayoutManager manager = list.getLayoutManager();
            assertEquals(spans[page] > 0, manager instanceof GridLayoutManager);
            if (spans[page] > 0) {
                assertEquals(spans[page], ((GridLayoutManager) manager).getSpanCount());
            } else {
                assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) manager).getOrientation());
            }
        }
    }

    @Test
    public void smcGridSpacesItsColumnsBySixDp() {
        RecyclerView list = page(TestApp.main(), 3);
        float dp = list.getResources().getDisplayMetrics().density;
        // Left and right insets in dp for the first four cells of the three-column grid: the outer
        // edges get 6 and inner edges 3, and the fourth cell wraps back to the first column; every
        // cell gets 6 on top.
        int[][] leftRight = {{6, 3}, {3, 3}, {3, 6}, {6, 3}};
        for (int i = 0; i < leftRight.length; i++) {
            RecyclerView.LayoutManager manager = list.getLayoutManager();
            // With a density of 2, for example, the first cell expects 12 px on the left and 6 px
            // on the right.
            assertEquals(Math.round(leftRight[i][0] * dp), manager.getLeftDecorationWidth(list.getChildAt(i)));
            assertEquals(Math.round(leftRight[i][1] * dp), manager.getRightDecorationWidth(list.getChildAt(i)));
            assertEquals(Math.round(6 * dp), manager.getTopDecorationHeight(list.getChildAt(i)));
        }
    }

    @Test
    public void aTapOpensTheRowsPageAndBackClosesIt() {
        MainActivity main = TestApp.main();
        // Pages 0, 1 and 3 hold types 6, 4 and 1, picked from the array below by page index.
        for (int page : new int[]{0, 1, 3}) {
            RecyclerView list = page(main, page);
            // Taps the second row, so the expected url is the detail column of the second row of
            // that type.
            list.getChildAt(1).findViewById(R.id.item).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(DetialActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(column(new int[]{6, 4, 5, 1}[page], 1).get(1), intent.getStringExtra("url"));

            // Opening DetialActivity with the same intent must load that url into its WebView, and
            // its back button must finish it.
            DetialActivity detail = Robolectric.buildActivity(DetialActivity.class, intent).setup().get();
            WebView web = detail.findViewById(R.id.web);
            assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
            detail.findViewById(R.id.back).performClick();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void storagePermissionIsAskedForOrTheFolderIsMade() {
        File folder = new File(Environment.getExternalStorageDirectory(), "caipugonglue");
        MainActivity asking = TestApp.main();
        // Without the grant, the activity asks with request code 1 and makes no folder.
        assertEquals(1, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertFalse(folder.exists());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once granted, nothing is asked and the folder is there as a directory.
        MainActivity granted = TestApp.main();
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
        assertTrue(folder.isDirectory());
    }

    private static RecyclerView page(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.Pager);
        // The jump is not animated, and the 100 ms idle lets the page's fragment be created and
        // laid out.
        pager.setCurrentItem(page, false);
        TestApp.idle(Duration.ofMillis(100));
        // Takes the fragment at the page's index, so the fragment manager's list is expected to
        // hold the pages in page order.
        return main.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recyclerView);
    }

    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static List<String> column(int type, int column) {
        // Column 0 of the query is name and column 1 is detail; the database is opened read-only
        // and closed in finally.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(TestApp.DATABASE.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name, detail FROM caipu WHERE type = ? ORDER BY id",
                new String[]{String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(column));
            }
        } finally {
            db.close();
        }
        return values;
    }
}
