/*
 * Exercises the event and help screens against the test server. It covers the FAQ list opening an
 * answer page and the nearby-events pager around a given position. It also reports an event with a
 * category, text, picked photo and a place chosen from nearby POIs, and checks that empty text is
 * refused. Before each test the database is reset and the driver signs in. The static location
 * fields on BaseActivity and LoceventActivity are set afresh, because statics persist between
 * tests in the same run.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Db;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signIn() {
        TestSupport.server().db().reset();
        TestSupport.signIn("13800000001");
        BaseActivity.latLocation = 37.79;
        BaseActivity.lngLocation = 112.61;
        BaseActivity.addressLocation = "山西省太原市小店区武宿路9号";
        // Cleared so a place picked by an earlier test is not carried over; the submit test picks
        // its own and reads it back.
        LoceventActivity.address = null;
    }

    private static Intent periphery(double lat, double lng) {
        // The position goes in as lat and lng extras, with nowAddress as the label text.
        return new Intent().putExtra("nowAddress", "武宿").putExtra("lat", lat).putExtra("lng", lng);
    }

    @Test
    public void commonProblemOpensItsAnswer() {
        OffenProblemActivity faq = Robolectric.buildActivity(OffenProblemActivity.class).setup().get();
        // The FAQ list loads asynchronously; three entries mark the answer's arrival.
        TestSupport.waitFor(() -> faq.lv.getAdapter().getCount() == 3);
        // Clicking the first entry starts the answer screen, whose title extra and loaded web
        // content are then checked.
        faq.lv.performItemClick(faq.lv.getAdapter().getView(0, null, faq.lv), 0, 0);
        Intent open = shadowOf(faq).getNextStartedActivity();
        OffenProblemContentActivity answer = Robolectric.buildActivity(OffenProblemContentActivity.class, open).setup().get();
        assertEquals("如何抢单？", open.getStringExtra("title"));
        assertTrue(shadowOf(answer.actAbortWebView).getLastLoadDataWithBaseURL().data.contains("抢单"));
    }

    @Test
    public void nearbyEventsAroundTheGivenPositionShowInThePager() {
        Robolectric.buildActivity(PeripheryActivity.class, periphery(37.79, 112.61)).setup();
        // The nearby events appear in a popup, so the test waits for it; around this position the
        // pager holds two events.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(2, ((ViewPager) popup.getContentView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void noEventsNearbySaysSo() {
        // At this second position the server has no events, and the empty-result toast appears.
        Robolectric.buildActivity(PeripheryActivity.class, periphery(39.119835, 117.222798)).setup();
        TestSupport.waitFor(() -> "暂无周边事件哦！".equals(TestSupport.latestToast()));
    }

    @Test
    public void reportedEventWithPhotoAndPlaceReachesTheServer() {
        ActivityController<SubmitActivity> controller = Robolectric.buildActivity(SubmitActivity.class).setup();
        SubmitActivity submit = controller.get();
        // The first category button gets its text once the categories load; clicking it selects
        // the category stored as cate_id 2.
        TestSupport.waitFor(() -> "道路拥堵".equals(submit.actSubmitSupper.getText().toString()));
        submit.actSubmitSupper.performClick();
        submit.actSubmitEvent.setText("武宿路口货车抛锚");
        // a photo, picked as the platform delivers it
        submit.actSumbitPhoto.performClick();
        // The photo button must start an ACTION_PICK; answering it adds one picture to the grid.
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, TestSupport.picked(submit, "7", new byte[] {1, 2, 3}));
        assertEquals(1, submit.actSubmitGridView.getAdapter().getCount());
        // the place, picked among the nearby POIs
        submit.locImg.performClick();
        LoceventActivity loc = Robolectric.buildActivity(LoceventActivity.class, shadowOf(submit).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> loc.listView.getAdapter() != null);
        ListAdapter near = loc.listView.getAdapter();
        // The first nearby POI is clicked and its name kept; after the picker finishes, pausing
        // and resuming the submit screen brings that name into its location field.
        near.getView(0, null, loc.listView).performClick();
        String place = ((PoiInfo) near.getItem(0)).name;
        loc.finish();
        controller.pause().resume();
        assertEquals(place, submit.actSumbitLocation.getText().toString());

        submit.actSubmitBtn.performClick();
        TestSupport.waitFor(submit::isFinishing);
        List<JsonObject> events = TestSupport.server().db().rows("events");
        // The newest event is the last row.
        JsonObject event = events.get(events.size() - 1);
        assertEquals("武宿路口货车抛锚", Db.s(event, "event_desc"));
        assertEquals("2", Db.s(event, "cate_id"));
        assertEquals(place, Db.s(event, "address"));
        assertEquals(1, event.getAsJsonArray("event_pic").size());
    }

    @Test
    public void emptyEventTextIsRefused() {
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class).setup().get();
        // The car category button gets a tag only after the categories load, so the wait ensures
        // the click selects a real category.
        TestSupport.waitFor(() -> submit.actSubmitCar.getTag() != null);
        submit.actSubmitCar.performClick();
        submit.actSubmitBtn.performClick();
        assertEquals("请输入事件内容", TestSupport.latestToast());
        // Empty text is refused locally; the event count stays at 3, the number after reset, so
        // nothing was sent.
        assertEquals(3, TestSupport.server().db().rows("events").size());
    }
}
