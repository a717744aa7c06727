/*
 * Tests the driver's waybill tab through MainActivity and the pages FragmentFactory hands out.
 * Each test starts from reset data, with no cached pages and the driver signed in. The tests then
 * check rows, paging with pulls, reloads after pause and resume, the route map and a grab. Rows
 * are read after forcing a tall exact layout, so positions beyond the first screen are bound.
 * Pause and resume stand for leaving the tab and coming back, which reloads each page's first
 * page.
 */
package com.obviren.transportation.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.activity.BaseActivity;
import com.obviren.transportation.activity.MainActivity;
import com.obviren.transportation.activity.WayBillDetailsActivity;
import com.obviren.transportation.activity.WaybillMapActivity;
import com.obviren.transportation.manage.FragmentFactory;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The driver's waybill tab: all waybills, waybills on my routes, the route map and the list after a grab. */
@RunWith(RobolectricTestRunner.class)
public class WayBillListsTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Data is reset before the cache is dropped, so the new pages built for this test's
     * MainActivity load fresh rows. Signing in comes last.
     */
    @Before
    public void reset() throws Exception {
        TestSupport.server().db().reset();
        forgetPages();
        TestSupport.signIn("13800000001");
    }

    /** The pages are cached statically; a MainActivity of another test still holds them. */
    @After
    public void forgetPages() throws Exception {
        // The factory keeps its pages in a private static field. Clearing it by reflection makes
        // creatFragment build new pages, and the field name must match that field exactly.
        Field cache = FragmentFactory.class.getDeclaredField("cacheFragmens");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    private static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Page 0 from the factory's cache. After forgetPages and main(), it is the instance the
     * activity shows.
     */
    private static AllWayBillFragment all() {
        return (AllWayBillFragment) FragmentFactory.creatFragment(0);
    }

    /** The row at this position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080×20000 measure lays out every row of these short lists, so
        // findViewByPosition returns a row even for position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String count(View row) {
        return ((TextView) row.findViewById(R.id.item_waybill_count)).getText().toString();
    }

    @Test
    public void allWaybillsShowTheCarsLeftAndTheFinishedOne() {
        main();
        // The four seeded waybills make up the whole list.
        TestSupport.waitFor(() -> all().wayBillAdapter.getItemCount() == 4);
        assertEquals("4辆", count(row(all().fg_waybill_yjall_recycler, 0)));     // newest first: waybill 4
        View finished = row(all().fg_waybill_yjall_recycler, 3);                 // waybill 3, TERMINATION
        assertEquals(View.VISIBLE, finished.findViewById(R.id.item_waybill_order_img).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.item_waybill_count).getVisibility());
    }

    @Test
    public void myRoutesPageShowsTheOpenWaybillsOfMyRoutes() {
        // A route for member 1 from city 1401 to 1201. Only waybill 1 of the seeded data matches
        // it, so the routes page shows one row.
        TestSupport.server().db().insert("routes", JsonParser.parseString("{\"route_id\":\"1\",\"m_id\":\"1\",\"source_prov_id\":\"14\","
                + "\"source_city_id\":\"1401\",\"end_prov_id\":\"12\",\"end_city_id\":\"1201\"}").getAsJsonObject());
        main();
        OftenFragment often = (OftenFragment) FragmentFactory.creatFragment(1);
        TestSupport.waitFor(() -> often.wayBillAdapter.getItemCount() == 1);
        assertEquals("1", often.wayBillAdapter.getDatas().get(0).getWaybill_id());
    }

    /** Pulled up for page 2 on both pages, then away and back: each shows its first page once. */
    @Test
    public void backAfterMoreShowsTheFirstPageOnce() {
        TestSupport.server().db().insert("routes", JsonParser.parseString("{\"route_id\":\"1\",\"m_id\":\"1\",\"source_prov_id\":\"14\","
                + "\"source_city_id\":\"1401\",\"end_prov_id\":\"12\",\"end_city_id\":\"1201\"}").getAsJsonObject());
        // Twelve copies of waybill 1 give 16 waybills in all and 13 on the route. With pages of
        // 10, pulling up once shows 16 and 13.
        for (int i = 0; i < 12; i++) {
            JsonObject w = TestSupport.server().db().waybill("1").deepCopy();
            w.addProperty("waybill_id", String.valueOf(100 + i));
            TestSupport.server().db().insert("waybills", w);
        }
        ActivityController<MainActivity> controller = main();
        OftenFragment often = (OftenFragment) FragmentFactory.creatFragment(1);
        TestSupport.waitFor(() -> all().wayBillAdapter.getItemCount() == 10 && often.wayBillAdapter.getItemCount() == 10);
        TestSupport.settle();   // 常跑路线 asks for page 1 twice on start: both answers in before the pull
        TestSupport.pull(all().view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId), 500, 100);
        TestSupport.pull(often.view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId), 500, 100);
        TestSupport.waitFor(() -> all().wayBillAdapter.getItemCount() == 16 && often.wayBillAdapter.getItemCount() == 13);
        // Pausing and resuming reloads both pages. Expecting 10 each shows that the first page
        // replaces the longer lists rather than being added to them or shown twice.
        controller.pause().resume();
        TestSupport.waitFor(() -> all().wayBillAdapter.getItemCount() == 10 && often.wayBillAdapter.getItemCount() == 10);
    }

    @Test
    public void mapIconShowsTheRouteAndMyPosition() {
        // Sets the driver's own position before the activity exists, so the map can later show it
        // as the my-location point.
        BaseActivity.latLocation = 37.79;
        BaseActivity.lngLocation = 112.61;
        MainActivity activity = main().get();
        TestSupport.waitFor(() -> all().wayBillAdapter.getItemCount() == 4);
        row(all().fg_waybill_yjall_recycler, 0).findViewById(R.id.startMap).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the map screen is built from it by hand.
        WaybillMapActivity map = Robolectric.buildActivity(WaybillMapActivity.class, intent).setup().get();
        assertEquals("发货地：内蒙古鄂尔多斯市准格尔旗黑岱沟煤矿", ((TextView) map.findViewById(R.id.startAddress)).getText().toString());
        assertEquals("收货地：天津市东疆港区", ((TextView) map.findViewById(R.id.endAddress)).getText().toString());
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        assertEquals(37.79, baiduMap.getMyLocationData().latitude, 1e-9);
        assertEquals(39.77, baiduMap.getInfoWindow().getPosition().latitude, 1e-9);
    }

    @Test
    public void afterAGrabTheListShowsOneCarLess() {
        ActivityController<MainActivity> controller = main();
        TestSupport.waitFor(() -> all().wayBillAdapter.getItemCount() == 4);
        // Opens the details of the newest waybill, which shows 4 cars in the list.
        row(all().fg_waybill_yjall_recycler, 0).findViewById(R.id.item_waybill_yj_linear).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        WayBillDetailsActivity details = Robolectric.buildActivity(WayBillDetailsActivity.class, intent).setup().get();
        // The grab button's text comes from the server's answer, so the test waits until it shows
        // 4 left.
        TestSupport.waitFor(() -> "接单(剩余4单)".equals(((TextView) details.findViewById(R.id.act_waybillDetails_btn)).getText().toString()));
        details.findViewById(R.id.act_waybillDetails_btn).performClick();
        // The grab goes through a confirmation dialog, and only its positive button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positiveBtnId).performClick();
        TestSupport.waitFor(details::isFinishing);
        // Coming back reloads the list, and the first row now shows one car fewer: 3.
        controller.pause().resume();
        TestSupport.waitFor(() -> "3辆".equals(count(row(all().fg_waybill_yjall_recycler, 0))));
    }
}
