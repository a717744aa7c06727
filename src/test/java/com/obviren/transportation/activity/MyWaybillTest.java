/*
 * Checks the driver's accepted-waybill screens against protocol rows written straight into the
 * server database. grab inserts one protocol in the state of a freshly grabbed order, set
 * overwrites fields on that same object, and details builds the intent the details screen opens
 * with. list and rows find a tab's fragment among those held by the activity's fragment manager
 * and read its recycler, so tests can wait on row counts per tab. The tests cover paging with
 * pull-up and reloading on return, the tab-layout variant, calling the sites, cancelling, the
 * progress view, and the record screen for each finished step.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obviren.transportation.Fragment.WayBillYJAllFragment;
import com.obviren.transportation.Fragment.WayBillYJCancelledFragment;
import com.obviren.transportation.Fragment.WayBillYJFinishedFragment;
import com.obviren.transportation.Fragment.WayBillYJProcessFragment;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.customview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Db;

/** Driver 李师傅's accepted waybills: lists, details, cancel, progress and each step's record. */
@RunWith(RobolectricTestRunner.class)
public class MyWaybillTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signIn() {
        TestSupport.server().db().reset();
        // Signs in the member whose id is 2, which is the m_id that grab writes, so every inserted
        // protocol belongs to the signed-in driver.
        TestSupport.signIn("13800000002");
    }

    /** A protocol as Waybill/grabOrder leaves it: protocol END, sign DOING, the rest WAIT, cancellable. */
    private static JsonObject grab(String waybillId) {
        // nextId gives a new protocol_id on each call, so repeated grabs add rows instead of
        // replacing one.
        Db db = TestSupport.server().db();
        JsonObject p = new JsonObject();
        set(p, "protocol_id", db.nextId("protocols", "protocol_id"), "waybill_id", waybillId, "m_id", "2",
                "car_number", "晋B66666", "driver_name", "李师傅", "driver_phone", "13800000002", "create_time", "2025-06-01 08:00",
                "protocol", "END", "sign", "DOING", "load", "WAIT", "sending", "WAIT", "unload", "WAIT", "confirm", "WAIT",
                "settle", "WAIT", "abnormal_state", "NORMAL", "abnormal_settle", "", "list_state", "GOING", "show_cancel", "SHOW");
        // Tests change and read this returned object directly and treat it as the stored row: the
        // cancel test reads list_state back from it after the server acts.
        return db.insert("protocols", p);
    }

    /**
     * Takes alternating keys and values. The pairs must be complete, because an odd count makes
     * kv[i + 1] run past the end of the array.
     */
    private static JsonObject set(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static Intent details(JsonObject p) {
        return new Intent().putExtra("waybill_id", Db.s(p, "waybill_id")).putExtra("protocol_id", Db.s(p, "protocol_id"));
    }

    /**
     * Returns the recycler of the first fragment of that type that has a view. A fragment without
     * a view is skipped, and null comes back when none matches.
     */
    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.fg_waybill_yjall_recycler);
        return null;
    }

    private static int rows(FragmentActivity a, Class<? extends Fragment> type) {
        RecyclerView r = list(a, type);
        // -1 marks a tab that has no list yet, so any comparison with a real count fails until the
        // tab's view exists.
        return r == null ? -1 : r.getAdapter().getItemCount();
    }

    /** Lets the answers still under way arrive (each list asks three times as it opens). */
    @Test
    public void listsByStateLoadMoreAndACancelledRow() {
        // Eleven going protocols plus one cancelled protocol make twelve rows under 全部: ten on
        // page 1 and two on page 2.
        for (int i = 0; i < 11; i++) grab("1");
        set(grab("4"), "protocol", "CANCEL", "sign", "CANCEL", "list_state", "CANCEL", "show_cancel", "HIDE");
        ActivityController<WayBillYiJieActivity> c = Robolectric.buildActivity(WayBillYiJieActivity.class).setup();
        WayBillYiJieActivity a = c.get();
        TestSupport.waitFor(() -> rows(a, WayBillYJAllFragment.class) == 10);
        // settle follows the wait so that a late answer to one of the opening requests cannot land
        // after the pull and reset the list.
        TestSupport.settle();
        // pull up for more: page 2 brings the last two, not page 1 again
        PullToRefreshLayout pull = ((View) list(a, WayBillYJAllFragment.class).getParent()).findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        // Pulling up on the list's PullToRefreshLayout asks for the next page.
        TestSupport.pull(pull, 500, 100);
        TestSupport.waitFor(() -> rows(a, WayBillYJAllFragment.class) == 12);
        TestSupport.settle();
        assertEquals(12, rows(a, WayBillYJAllFragment.class));
        // back on the screen: page 1's rows once, not page 2 again
        c.pause().resume();
        TestSupport.settle();
        assertEquals(10, rows(a, WayBillYJAllFragment.class));
        TestSupport.pull(pull, 500, 100);
        TestSupport.waitFor(() -> rows(a, WayBillYJAllFragment.class) == 12);
        TestSupport.settle();

        a.findViewById(R.id.tb_qx).performClick();
        // The wait covers both the adapter count and one laid-out child, because the row view is
        // read next.
        TestSupport.waitFor(() -> rows(a, WayBillYJCancelledFragment.class) == 1 && list(a, WayBillYJCancelledFragment.class).getChildCount() == 1);
        View row = list(a, WayBillYJCancelledFragment.class).getChildAt(0);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.item_waybill_yj_transport_state)).getText().toString());
        row.findViewById(R.id.item_waybill_yj_linear).performClick();
        // Tapping a cancelled row only shows this toast; no details screen is checked for.
        assertEquals("运单已取消", TestSupport.latestToast());
        // 全部 was two tabs away, so its view is built again: its first page, never page 2 alone
        a.findViewById(R.id.tb_all).performClick();
        RecyclerView.Adapter<?> all = list(a, WayBillYJAllFragment.class).getAdapter();
        List<Integer> shown = new ArrayList<>();
        // The observer records the item count at every onChanged, so a two-row list shown only
        // briefly before the ten rows is still caught. The failure message prints the recorded
        // counts.
        all.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(all.getItemCount());
            }
        });
        TestSupport.settle();
        assertEquals(10, all.getItemCount());
        assertFalse(shown.toString(), shown.contains(2));
        c.pause().stop().destroy();
    }

    /** 进行中, 已完结 and 已取消 each: pull up for page 2, then back on the screen page 1 once. */
    @Test
    public void stateTabsLoadMoreAndStartAgainOnReturn() {
        // Each round adds one going, one finished and one cancelled protocol. Every state tab
        // therefore holds eleven rows: ten on page 1 and one on page 2.
        for (int i = 0; i < 11; i++) {
            grab("1");
            set(grab("1"), "list_state", "END");
            set(grab("1"), "list_state", "CANCEL");
        }
        ActivityController<WayBillYiJieActivity> c = Robolectric.buildActivity(WayBillYiJieActivity.class).setup();
        WayBillYiJieActivity a = c.get();
        int[] tabs = {R.id.tb_jx, R.id.tb_wj, R.id.tb_qx};
        List<Class<? extends Fragment>> types = List.of(WayBillYJProcessFragment.class, WayBillYJFinishedFragment.class, WayBillYJCancelledFragment.class);
        // tabs and types are paired by index, so both must stay in the same order: 进行中, 已完结, 已取消.
        for (int i = 0; i < tabs.length; i++) {
            Class<? extends Fragment> type = types.get(i);
            a.findViewById(tabs[i]).performClick();
            TestSupport.waitFor(() -> rows(a, type) == 10);
            TestSupport.settle();
            TestSupport.pull(((View) list(a, type).getParent()).findViewById(R.id.fg_waybill_yjall_pulltoRefreshId), 500, 100);
            TestSupport.waitFor(() -> rows(a, type) == 11);
            c.pause().resume();
            // After pause and resume each tab must fall back to page 1's ten rows.
            TestSupport.waitFor(() -> rows(a, type) == 10);
        }
        c.pause().stop().destroy();
    }

    @Test
    public void tabVariantShowsTheSameLists() {
        grab("2");
        // This variant holds the same list fragments under a TabLayout with four tabs, the last of
        // which is 已取消.
        ActivityController<WayBillYiJieActivity1> c = Robolectric.buildActivity(WayBillYiJieActivity1.class).setup();
        WayBillYiJieActivity1 a = c.get();
        TestSupport.waitFor(() -> rows(a, WayBillYJAllFragment.class) == 1);
        TabLayout tabs = a.fg_waybill_table;
        assertEquals(4, tabs.getTabCount());
        assertEquals("已取消", tabs.getTabAt(3).getText().toString());

        // a waybill with no load fee, grabbed since: back on the list it takes the first row's view, not its fee
        TestSupport.server().db().waybill("4").addProperty("load_fee", "");
        grab("4");
        c.pause().resume();
        // The wait needs two laid-out children, because row 0's views are read straight after it.
        TestSupport.waitFor(() -> rows(a, WayBillYJAllFragment.class) == 2 && list(a, WayBillYJAllFragment.class).getChildCount() == 2);
        View row = list(a, WayBillYJAllFragment.class).getChildAt(0);
        assertEquals("180.00", ((TextView) row.findViewById(R.id.item_waybill_yj_freight_price)).getText().toString());
        // The fee text must be empty for this row rather than keep the text its reused view held
        // before.
        assertEquals("", ((TextView) row.findViewById(R.id.item_waybill_yj_load_fee)).getText().toString());
    }

    @Test
    public void detailsCallTheSiteAndOpenTheAgreement() {
        JsonObject p = grab("1");
        // Blanking the unloading contact's phone sets up the no-number case checked further down.
        TestSupport.server().db().waybill("1").addProperty("end_person_phone", "");
        WayBillYJDetailsActivity a = Robolectric.buildActivity(WayBillYJDetailsActivity.class, details(p)).setup().get();
        TestSupport.waitFor(() -> "山西省太原市古交市屯兰煤矿".equals(((TextView) a.findViewById(R.id.fg_waybill_yj_info_load_address)).getText().toString()));
        // A freshly grabbed protocol has show_cancel SHOW, and the delete icon is expected to be
        // visible for it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_delete).getVisibility());

        // The permission is granted before the click so that the dialog's yes can lead straight to
        // an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.fg_waybill_yj_info_source_person_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positiveBtnId).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13512340001", call.getDataString());
        // the unloading site left no phone: a yes dials nothing
        a.findViewById(R.id.fg_waybill_yj_info_end_person_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positiveBtnId).performClick();
        // The next started intent, whatever it is, must not be a call.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());

        a.findViewById(R.id.fg_waybill_yj_info_protocol_id).performClick();
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        AgreementActivity g = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        // The agreement fills its text after the screen opens, so the test waits on the car line
        // before it checks the shipper line.
        TestSupport.waitFor(() -> "承运车辆:晋B66666".equals(g.actAgreementCarriageCar.getText().toString()));
        assertEquals("托运人:晋中煤业有限公司", g.actAgreementPerson.getText().toString());
    }

    @Test
    public void cancelGivesTheCarBack() {
        JsonObject p = grab("4");
        Db db = TestSupport.server().db();
        WayBillYJDetailsActivity a = Robolectric.buildActivity(WayBillYJDetailsActivity.class, details(p)).setup().get();
        // Clicking before the details load would hit a hidden icon, so the test waits until the
        // icon is visible.
        TestSupport.waitFor(() -> a.findViewById(R.id.img_delete).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.img_delete).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("CANCEL", Db.s(p, "list_state"));
        // Cancelling is expected to leave waybill 4 with a remaining car count of 5.
        assertEquals("5", Db.s(db.waybill("4"), "remain_car_number"));
    }

    @Test
    public void progressShowsTheStepsStaffMoved() {
        JsonObject p = grab("1");
        // staff signed the car in (StaffProtocol/sign)
        set(p, "sign", "END", "load", "DOING", "show_cancel", "HIDE");
        p.add("sign_info", JsonParser.parseString("{\"sign_address\":\"屯兰煤矿\",\"sign_time\":\"2025-06-01 09:00\",\"sign_person\":\"王调度\"}"));
        WayBillYJDetailsActivity a = Robolectric.buildActivity(WayBillYJDetailsActivity.class, details(p)).setup().get();
        // Page 1 of the pager holds the progress view that the following assertions read.
        a.fg_waybill_vpShow.setCurrentItem(1);
        TestSupport.waitFor(() -> "已到达现场".equals(((TextView) a.findViewById(R.id.fg_waybill_yj_schedule_load_tv)).getText().toString()));
        assertEquals("未录入装货过磅单", ((TextView) a.findViewById(R.id.fg_waybill_yj_schedule_loadweighing_tv)).getText().toString());
        // The fifth step's icon is identified by the resource id its background drawable was
        // created from.
        assertEquals(R.mipmap.waybill_yijie_jd_five_hei, shadowOf(((ImageView) a.findViewById(R.id.tubiao5)).getBackground()).getCreatedFromResId());
        TestSupport.waitFor(() -> a.findViewById(R.id.img_delete).getVisibility() == View.GONE);

        // Load weighing is not yet open, so tapping it only toasts. The finished sign-in step
        // opens its record screen and passes the protocol id along.
        a.findViewById(R.id.fg_waybill_yj_schedule_loadweighing).performClick();
        assertEquals("当前不能进行此操作", TestSupport.latestToast());
        a.findViewById(R.id.fg_waybill_yj_schedule_load).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ArriverrCarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Db.s(p, "protocol_id"), open.getStringExtra("protocol_id"));
    }

    @Test
    public void eachFinishedStepShowsItsRecord() {
        JsonObject p = grab("1");
        set(p, "sign", "END", "load", "END", "sending", "END", "unload", "END", "confirm", "END", "settle", "END", "list_state", "END", "show_cancel", "HIDE");
        p.add("sign_info", JsonParser.parseString("{\"sign_address\":\"屯兰煤矿\",\"sign_time\":\"2025-06-01 09:00\",\"sign_person\":\"王调度\","
                + "\"pick_coal_pic\":\"http://transport.example/Uploads/seed/coal.jpg\",\"transport_pic\":\"http://transport.example/Uploads/seed/transport.jpg\"}"));
        p.add("load_info", JsonParser.parseString("{\"pound_pic\":\"http://transport.example/Uploads/seed/pound.jpg\",\"load_coal_weight\":\"32.00\",\"load_car_weight\":\"15.00\",\"load_weight\":\"47.00\",\"load_person\":\"王调度\",\"load_time\":\"2025-06-01 10:00\"}"));
        p.add("unload_info", JsonParser.parseString("{\"unload_pound\":\"http://transport.example/Uploads/seed/unload.jpg\",\"unload_coal_weight\":\"31.90\",\"unload_car_weight\":\"15.00\",\"unload_weight\":\"46.90\",\"unload_person\":\"赵主管\",\"unload_time\":\"2025-06-03 10:00\"}"));
        p.add("confirm_info", JsonParser.parseString("{\"confirm_pic\":\"http://transport.example/Uploads/seed/confirm.jpg\",\"confirm_person\":\"赵主管\",\"confirm_time\":\"2025-06-03 11:00\"}"));
        // The settlement figures agree with one another: 120.00 freight times 31.90 coal weight is
        // 3828.00, and with 0.00 fined the final cost is the same.
        p.add("settle_info", JsonParser.parseString("{\"freight_price\":\"120.00\",\"coal_weight\":\"31.90\",\"fined\":\"0.00\",\"settlement_cost\":\"3828.00\",\"final_settlement_cost\":\"3828.00\"}"));
        // The record screens get only protocol_id, while the details screen also takes waybill_id.
        Intent i = new Intent().putExtra("protocol_id", Db.s(p, "protocol_id"));

        ArriverrCarActivity sign = Robolectric.buildActivity(ArriverrCarActivity.class, i).setup().get();
        TestSupport.waitFor(() -> "现场签到员:王调度".equals(sign.actArriverCarSignInPerson.getText().toString()));
        assertEquals("车牌号:晋B66666", sign.actArriverCarCarCount.getText().toString());
        LoadWeighingActivity load = Robolectric.buildActivity(LoadWeighingActivity.class, i).setup().get();
        // The load net weight shows load_coal_weight. That matches gross minus car: 47.00 − 15.00
        // = 32.00.
        TestSupport.waitFor(() -> "净重:32.00".equals(load.actLoadWeighingCleanWeighing.getText().toString()));
        UnLoadWeighingActivity unload = Robolectric.buildActivity(UnLoadWeighingActivity.class, i).setup().get();
        // The unload net weight follows the same rule: 46.90 − 15.00 = 31.90.
        TestSupport.waitFor(() -> "净重:31.90".equals(unload.actLoadWeighingCleanWeighing.getText().toString()));
        assertEquals("现场磅单录入员:赵主管", unload.actLoadWeighingEnterPerson.getText().toString());
        ShipperActivity confirm = Robolectric.buildActivity(ShipperActivity.class, i).setup().get();
        TestSupport.waitFor(() -> "确认时间:2025-06-03 11:00".equals(confirm.actShipperTime.getText().toString()));
        BalanceActivity settle = Robolectric.buildActivity(BalanceActivity.class, i).setup().get();
        TestSupport.waitFor(() -> "3828.00".equals(settle.actBalanceEndcount.getText().toString()));
        // Only containment is checked, so any label or unit around 31.90 passes.
        assertTrue(settle.actWeightingWeight.getText().toString().contains("31.90"));
    }
}
