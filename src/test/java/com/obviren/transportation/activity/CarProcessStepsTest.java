/*
 * Drives the staff-side steps of a transport protocol through Robolectric activities against the
 * test server, then checks what each step wrote into the server's protocols rows. Every test
 * starts from a reset database with the staff account signed in. state() patches a protocol's
 * fields so a screen can be opened at a later step without replaying the earlier screens. The
 * steps run as sign-in, loading pound slip, unloading, shipper confirmation and settlement. The
 * step fields asserted after each one (sign, load, sending, unload, confirm, settle) show it
 * closing one stage with END and opening the next with DOING. Some tests then sign in as the
 * driver and open the driver's screen to see the same data there.
 */
package com.obviren.transportation.activity;

import static com.obviren.transportation.activity.StaffWaybillScreensTest.intent;
import static com.obviren.transportation.activity.StaffWaybillScreensTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Db;

@RunWith(RobolectricTestRunner.class)
public class CarProcessStepsTest {

    @BeforeClass
    public static void startServer() {
        // Touches the shared test server before any test runs; the returned object is not kept,
        // since every helper fetches it again through TestSupport.server().
        TestSupport.server();
    }

    @Before
    public void reset() {
        // Reset comes before sign-in, so the sign-in and the test both see the seeded rows rather
        // than whatever an earlier test changed.
        TestSupport.server().db().reset();
        TestSupport.signIn("13900000001");
    }

    static JsonObject protocol(String id) {
        // Finds the protocols row whose protocol_id matches; the tests read step fields and the
        // nested *_info objects from it after a screen finishes.
        return TestSupport.server().db().find("protocols", "protocol_id", id);
    }

    /** Puts the protocol at a later step, as the earlier staff screens would have left it. */
    static void state(String id, String json) {
        // Holds the Db object's lock while the fields are written, so code that synchronizes on
        // the same Db sees none or all of them.
        Db db = TestSupport.server().db();
        synchronized (db) {
            // Gson's parseString is lenient, so single quotes and unquoted keys are accepted; each
            // top-level key replaces that field. For example "{sign:'END',load:'DOING'}" sets
            // those two fields and leaves the rest as reset left them, and a null value stores
            // JSON null.
            JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> protocol(id).add(e.getKey(), e.getValue()));
        }
    }

    /**
     * The state after unloading, with confirmation pending; the coal weight is the total less the
     * car, 47.40 − 15.00 = 32.40.
     */
    static final String UNLOADED = "{sending:'END',unload:'END',confirm:'DOING',unload_info:{unload_coal_weight:'32.40',unload_car_weight:'15.00',unload_weight:'47.40',unload_person:'王调度',unload_time:'2025-06-03 10:00'}}";

    static <T extends Activity> T open(Class<T> c, String... extras) {
        // Extras are given as alternating key and value strings, as every call here does; setup()
        // takes the activity through to resumed, so its start-up requests are already sent when it
        // returns.
        return Robolectric.buildActivity(c, intent(c, extras)).setup().get();
    }

    static void pickPicture(Activity a, int viewId) {
        // The click starts the picker; getNextStartedActivity takes that intent and receiveResult
        // answers it with RESULT_OK and a picked picture, as the platform would.
        a.findViewById(viewId).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                TestSupport.picked(a, String.valueOf(viewId), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
    }

    /** 员工签到（两张照片），司机的到达现场记录随即显示 */
    @Test
    public void signInIsSeenOnTheDriversRecord() {
        CarProcessLoadActivity a = open(CarProcessLoadActivity.class, "protocol_id", "2", "car_number", "晋A12345", "confirm", "DOING");
        // Both photos are picked before the sign button is pressed.
        pickPicture(a, R.id.tmimg);
        pickPicture(a, R.id.tyimg);
        a.sign.performClick();
        // The sign request is answered asynchronously, so the test waits for the screen to close
        // before reading the toast ("sign-in succeeded").
        TestSupport.waitFor(a::isFinishing);
        assertEquals("签到成功", TestSupport.latestToast());
        // Signing closes the sign stage and opens loading.
        assertEquals("END", Db.s(protocol("2"), "sign"));
        assertEquals("DOING", Db.s(protocol("2"), "load"));

        // Switches to the driver account; the driver's arrival record must show the signer label
        // followed by the staff name the sign step stored.
        TestSupport.signIn("13800000001");
        ArriverrCarActivity d = open(ArriverrCarActivity.class, "protocol_id", "2");
        TestSupport.waitFor(() -> shows(d, "现场签到员:王调度"));
    }

    @Test
    public void delayAndTerminate() {
        CarProcessLoadActivity a = open(CarProcessLoadActivity.class, "protocol_id", "2", "car_number", "晋A12345", "confirm", "DOING");
        // The first delay-reason button records the road-congestion reason; the screen stays open,
        // so the test waits on the database instead.
        a.reason01.performClick();
        TestSupport.waitFor(() -> Db.s(protocol("2"), "delay_reason").equals("道路拥堵"));
        // A second instance is opened for the terminate button, from the same extras.
        CarProcessLoadActivity b = open(CarProcessLoadActivity.class, "protocol_id", "2", "car_number", "晋A12345", "confirm", "DOING");
        b.stop.performClick();
        TestSupport.waitFor(b::isFinishing);
        // Terminating marks the protocol CANCEL and also changes waybill 2, whose
        // remain_car_number must read 2 afterwards.
        assertEquals("CANCEL", Db.s(protocol("2"), "list_state"));
        assertEquals("2", Db.s(TestSupport.server().db().waybill("2"), "remain_car_number"));
    }

    @Test
    public void loadingPoundSlip() {
        // Starts from the state the sign-in screen leaves: sign done, loading open.
        state("2", "{sign:'END',load:'DOING'}");
        CarProcessLoadPoundActivity1 a = open(CarProcessLoadPoundActivity1.class, "protocol_id", "2", "car_number", "晋A12345", "confirm", "DOING");
        // Gross 10 below tare 15 is refused locally with a toast before any request.
        a.actCarprocessLoadpoundPizhong.setText("15");
        a.actCarprocessLoadpoundZongzhong.setText("10");
        a.actCarprocessBalanceJiesuan.performClick();
        assertEquals("总重必须大于皮重", TestSupport.latestToast());
        a.actCarprocessLoadpoundZongzhong.setText("45.5");
        // Net weight is recomputed as the gross field changes, with no click: 45.5 − 15 = 30.50,
        // shown with two decimals.
        assertEquals("30.50", a.actCarprocessLoadpoundJingzhong.getText().toString());
        a.actCarprocessBalanceJiesuan.performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("30.50", Db.s(protocol("2").getAsJsonObject("load_info"), "load_coal_weight"));
        // The net weight is saved as load_coal_weight, and the sending stage opens.
        assertEquals("DOING", Db.s(protocol("2"), "sending"));
    }

    @Test
    public void unloadingSignAndPoundSlip() {
        CarProcessUnLoadPoundActivity1 a = open(CarProcessUnLoadPoundActivity1.class, "protocol_id", "1", "car_number", "晋A12345", "confirm", "WAIT");
        // With confirm WAIT the first press signs for unloading; the button label turning into the
        // submit text marks the answer, and unload becomes DOING.
        a.actCarprocessBalanceJiesuan.performClick();
        TestSupport.waitFor(() -> a.actCarprocessBalanceJiesuanTv.getText().toString().equals("确认提交"));
        assertEquals("DOING", Db.s(protocol("1"), "unload"));
        a.actCarprocessLoadpoundPizhong.setText("15");
        a.actCarprocessLoadpoundZongzhong.setText("47.4");
        // The second press submits the weights: 47.4 − 15 = 32.40 is stored as unload_coal_weight,
        // and confirmation opens.
        a.actCarprocessBalanceJiesuan.performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("32.40", Db.s(protocol("1").getAsJsonObject("unload_info"), "unload_coal_weight"));
        assertEquals("DOING", Db.s(protocol("1"), "confirm"));
    }

    @Test
    public void shipperConfirms() {
        state("1", UNLOADED);
        CarProcessShipperActivity a = open(CarProcessShipperActivity.class, "protocol_id", "1", "car_number", "晋A12345", "confirm", "DOING");
        // The screen shows the unload coal weight from unload_info with a tonnes suffix; waiting
        // for it ensures the data has arrived before the click.
        TestSupport.waitFor(() -> a.unload_coal_weight.getText().toString().equals("32.40吨"));
        a.act_carprocess_balance_jiesuan.performClick();
        TestSupport.waitFor(a::isFinishing);
        // Confirming stores the same staff name that UNLOADED uses for the unloader, and opens
        // settlement.
        assertEquals("王调度", Db.s(protocol("1").getAsJsonObject("confirm_info"), "confirm_person"));
        assertEquals("DOING", Db.s(protocol("1"), "settle"));
    }

    /** 运输中：车辆位置（北京十八里店附近）、发货地、收货地都反查成地址 */
    @Test
    public void transitMapShowsTheThreeAddresses() {
        // Member 1 is given a position, and the screen reverse-looks-up it and both ends of the
        // route; the wait ends only when all three labels are shown.
        TestSupport.server().db().member("1").addProperty("gps_lat", "39.8360");
        TestSupport.server().db().member("1").addProperty("gps_lng", "116.4910");
        TransportActivity a = open(TransportActivity.class, "protocol_id", "1");
        TestSupport.waitFor(() -> shows(a, "当前位置：") && shows(a, "发货地：") && shows(a, "收货地："));

        // a car far from any known place: the wait ends with a message
        TestSupport.server().db().member("1").addProperty("gps_lat", "10.0000");
        TransportActivity far = open(TransportActivity.class, "protocol_id", "1");
        // No address is found, so the no-result toast appears, and the loading dialog must already
        // be closed.
        TestSupport.waitFor(() -> "抱歉，未获取到结果！".equals(TestSupport.latestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** 确认结算：司机的银行记录生成，司机的结算页显示同样的金额 */
    @Test
    public void settlementCreatesTheDriversBankRecord() {
        // The order of the two calls matters: UNLOADED sets confirm to DOING, and the second call
        // overrides it with END and opens settle.
        state("1", UNLOADED);
        state("1", "{confirm:'END',settle:'DOING'}");
        CarProcessBalanceActivity a = open(CarProcessBalanceActivity.class, "protocol_id", "1", "car_number", "晋A12345", "abnormal_state", "NORMAL");
        // the layout already says 确认结算: wait for the settle answer itself
        TestSupport.waitFor(() -> a.actBalanceEndcount.length() > 0 && a.jiesuan_tv.getText().toString().equals("确认结算"));
        // The amount on screen is kept to compare with the bank record and the driver's screen.
        String money = a.actBalanceEndcount.getText().toString();
        a.act_carprocess_balance_jiesuan.performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("运单结算成功", TestSupport.latestToast());
        // Exactly one bank record exists for the protocol, and its money equals the amount shown.
        assertEquals(1, TestSupport.server().db().where("bank_records", "protocol_id", "1").size());
        assertEquals(money, Db.s(TestSupport.server().db().where("bank_records", "protocol_id", "1").get(0), "money"));

        TestSupport.signIn("13800000001");
        BalanceActivity d = open(BalanceActivity.class, "protocol_id", "1");
        // The driver's settlement screen, opened under the driver account, shows the same amount.
        TestSupport.waitFor(() -> d.actBalanceEndcount.getText().toString().equals(money));
    }

    /** 结算页的两个按钮等结算数据到了才起作用（会话过期时数据不会来） */
    @Test
    public void settlementButtonsWaitForTheFigures() {
        // An expired token makes the settle figures fail to arrive; the test waits for the dialog
        // the app shows in that case.
        TestSupport.prefs().edit().putString("user_token", "expired").commit();
        CarProcessBalanceActivity a = open(CarProcessBalanceActivity.class, "protocol_id", "1", "car_number", "晋A12345", "abnormal_state", "NORMAL");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Both buttons are pressed before any figures came, and neither closes the screen.
        a.act_carprocess_balance_jiesuan.performClick();
        a.act_carprocess_balance_yichang.performClick();
        assertTrue(!a.isFinishing());
    }

    /** 异常运单没有结算状态时，结算一栏照样打开结算页 */
    @Test
    public void abnormalProtocolWithoutASettleStateOpensTheSettlement() {
        // settle:null stores JSON null, so the protocol is abnormal and has no settle state.
        state("2", "{abnormal_state:'ABNORMAL',settle:null}");
        CarProcessActivity a = open(CarProcessActivity.class, "protocol_id", "2", "car_number", "晋A12345");
        TestSupport.waitFor(() -> shows(a, "运费存在异常"));
        a.findViewById(R.id.fg_waybill_yj_schedule_balance).performClick();
        // The settlement row still starts the settlement screen, for a result.
        assertEquals(CarProcessBalanceActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void refusedSettlementShowsTheServersMessage() {
        state("1", UNLOADED);
        state("1", "{confirm:'END',settle:'DOING'}");
        CarProcessBalanceActivity a = open(CarProcessBalanceActivity.class, "protocol_id", "1", "car_number", "晋A12345", "abnormal_state", "NORMAL");
        // the layout already says 确认结算: wait for the settle answer itself
        TestSupport.waitFor(() -> a.actBalanceEndcount.length() > 0 && a.jiesuan_tv.getText().toString().equals("确认结算"));
        // The protocol is settled between loading the screen and pressing the button.
        state("1", "{settle:'END'}");   // settled meanwhile by the other staff member
        a.act_carprocess_balance_jiesuan.performClick();
        // The server refuses with its already-settled message, shown as a toast; the screen stays
        // and no bank record is made.
        TestSupport.waitFor(() -> "运单已结算".equals(TestSupport.latestToast()));
        assertTrue(!a.isFinishing());
        assertEquals(0, TestSupport.server().db().where("bank_records", "protocol_id", "1").size());
    }

    @Test
    public void abnormalSettlementWithAReason() {
        state("1", UNLOADED);
        state("1", "{confirm:'END',settle:'DOING'}");
        CarProcessBalanceActivity a = open(CarProcessBalanceActivity.class, "protocol_id", "1", "car_number", "晋A12345", "abnormal_state", "NORMAL");
        // the layout already says 确认结算: wait for the settle answer itself
        TestSupport.waitFor(() -> a.actBalanceEndcount.length() > 0 && a.jiesuan_tv.getText().toString().equals("确认结算"));
        a.act_carprocess_balance_yichang.performClick();
        // Confirming the abnormal dialog with an empty reason is refused with a toast asking for
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positiveBtnId).performClick();   // no reason: refused
        TestSupport.waitFor(() -> "请填写异常原因".equals(TestSupport.latestToast()));
        assertTrue(!a.isFinishing());
        a.act_carprocess_balance_yichang.performClick();
        // A new dialog is taken after the second press, since the first one has already been
        // confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_contentId)).setText("煤量短少");
        dialog.findViewById(R.id.dialog_positiveBtnId).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("ABNORMAL", Db.s(protocol("1"), "abnormal_state"));
        // The typed reason is stored as abnormal_settle, and the protocol turns ABNORMAL.
        assertEquals("煤量短少", Db.s(protocol("1"), "abnormal_settle"));
    }
}
