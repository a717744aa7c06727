/*
 * Exercises the regular-route list and the add/edit route screen against the server's routes
 * table. open builds the route screen from whatever intent the list started, then waits until
 * something is stored under city_Info in preferences. pick clicks a row and then taps a province
 * and a city by position. After route rows change on the server, tests take the list controller
 * through stop and restart so the list reloads them.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Db;

/** The driver's regular routes (常跑路线): list, add and edit with the province/city picker, at most three. */
@RunWith(RobolectricTestRunner.class)
public class OffenWayActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        // The reset matters because routes left by another test would change the empty-list toast
        // and the three-route limit.
        TestSupport.server().db().reset();
        TestSupport.signIn("13800000001");
    }

    /** Opens the route screen that this intent names, once the cities are there. */
    private static AddRouteActivity open(Intent intent) {
        AddRouteActivity add = Robolectric.buildActivity(AddRouteActivity.class, intent).setup().get();
        // The wait is on preferences rather than the view, so it ends as soon as city_Info holds
        // any text.
        TestSupport.waitFor(() -> !TestSupport.prefs().getString("city_Info", "").isEmpty());
        return add;
    }

    /** Picks a province and a city in the popup of the start (or end) row. */
    private static void pick(AddRouteActivity add, View row, int province, int city) {
        row.performClick();
        // A null view is passed and the position doubles as the id. The province is clicked before
        // the city.
        add.pListView.performItemClick(null, province, province);
        add.cListView.performItemClick(null, city, city);
    }

    @Test
    public void addARouteThenEditIt() {
        ActivityController<OffenWayActivity> controller = Robolectric.buildActivity(OffenWayActivity.class).setup();
        OffenWayActivity list = controller.get();
        // With no routes the list only toasts this empty message.
        TestSupport.waitFor(() -> "暂无长跑路线，快去添加吧！".equals(TestSupport.latestToast()));
        list.imageView.performClick();
        AddRouteActivity add = open(shadowOf(list).getNextStartedActivity());
        pick(add, add.startLayout, 2, 0);   // 山西省 太原市
        pick(add, add.endLayout, 0, 0);     // 天津市 天津市
        add.btn.performClick();
        TestSupport.waitFor(add::isFinishing);
        Db db = TestSupport.server().db();
        // The saved start city id must follow from the picked province and city positions.
        assertEquals("1401", Db.s(db.where("routes", "m_id", "1").get(0), "source_city_id"));

        // The full stop/restart cycle is used so that the list reloads and shows the row just
        // saved.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 1);
        list.listView.performItemClick(null, 0, 0);
        AddRouteActivity edit = open(shadowOf(list).getNextStartedActivity());
        // The edit screen opens with the saved end already filled in.
        assertEquals("终点：天津市天津市", edit.end.getText().toString());
        pick(edit, edit.endLayout, 1, 0);   // 河北省 唐山市
        edit.btn.performClick();
        TestSupport.waitFor(edit::isFinishing);
        JsonObject route = db.where("routes", "m_id", "1").get(0);
        assertEquals("1302", Db.s(route, "end_city_id"));
        // Editing only the end changes end_city_id and leaves source_city_id as first saved.
        assertEquals("1401", Db.s(route, "source_city_id"));
    }

    @Test
    public void aThirdRouteHidesTheAddButton() {
        // Three rows for member 1 reach the limit at which the add button is hidden.
        for (int i = 1; i <= 3; i++) {
            TestSupport.server().db().insert("routes", JsonParser.parseString("{\"route_id\":\"" + i + "\",\"m_id\":\"1\","
                    + "\"source_city_name\":\"太原市\",\"end_city_name\":\"天津市\"}").getAsJsonObject());
        }
        ActivityController<OffenWayActivity> controller = Robolectric.buildActivity(OffenWayActivity.class).setup();
        OffenWayActivity list = controller.get();
        TestSupport.waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 3);
        assertEquals(View.GONE, list.imageView.getVisibility());

        // routes deleted elsewhere: back on this screen the button and the list follow the server
        JsonArray routes = TestSupport.server().db().table("routes");
        routes.remove(0);
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> list.listView.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, list.imageView.getVisibility());
        // A fourth row holding only ids still counts toward the limit and hides the button again.
        routes.add(JsonParser.parseString("{\"route_id\":\"4\",\"m_id\":\"1\"}"));
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> list.imageView.getVisibility() == View.GONE);
        while (routes.size() > 0) routes.remove(0);
        controller.pause().stop().restart().start().resume();
        // With no rows at all the adapter is expected to be null, and the add button must show
        // again.
        TestSupport.waitFor(() -> list.listView.getAdapter() == null);
        assertEquals(View.VISIBLE, list.imageView.getVisibility());
    }

    @Test
    public void citiesThatFailToLoadLeaveAnEmptyPicker() {
        // Inside offline the city data cannot load. The test expects the failure toast, no dialog
        // still showing, and a province list with zero items.
        AddRouteActivity add = TestSupport.offline(() -> {
            AddRouteActivity a = Robolectric.buildActivity(AddRouteActivity.class, new Intent().putExtra("tag", "2")).setup().get();
            TestSupport.waitFor(() -> "初始化数据失败！".equals(TestSupport.latestToast()));
            return a;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        add.startLayout.performClick();
        assertEquals(0, add.pListView.getAdapter().getCount());
    }
}
