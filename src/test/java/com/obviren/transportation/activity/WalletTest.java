/*
 * Tests the wallet screens for driver 1 (13800000001), signed in after a database reset before
 * each test: balance, detail records by day, withdrawal with an SMS code, and payment vouchers.
 * withdrawScreen goes through the withdrawable list, ticks rows by position and opens the withdraw
 * screen from the Intent the list started. The tests then read record states back from
 * bank_records with state(). Codes are read from the server's database after the screen asks for
 * one, so no test depends on a fixed code.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Db;

/** Issue 8 jobs 1-4: balance, detail records, withdrawal, payment vouchers (driver 1's seeded records). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
        TestSupport.signIn("13800000001");
    }

    private static String state(String recodeId) {
        // find returns the bank_records row with that recode_id, and state is read from it.
        return Db.s(TestSupport.server().db().find("bank_records", "recode_id", recodeId), "state");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Ticks these rows of the withdrawable list (newest first: recode 4, 3), goes on to the withdraw screen. */
    private WithdrawActivity withdrawScreen(String total, int... rows) {
        ImmediateWithdrawalActivity list = Robolectric.buildActivity(ImmediateWithdrawalActivity.class).setup().get();
        // The list's adapter is set once the records arrive, so rows can only be clicked after
        // this wait.
        TestSupport.waitFor(() -> list.balance_listView.getAdapter() != null);
        ListAdapter adapter = list.balance_listView.getAdapter();
        // Each index is clicked as position and id. A fresh row view is made for each click.
        // Clicking the same index twice ticks it and then unticks it.
        for (int row : rows) list.balance_listView.performItemClick(adapter.getView(row, null, list.balance_listView), row, row);
        // nextStep is a static field of the list screen, so it is the button of the list screen
        // built last.
        ImmediateWithdrawalActivity.nextStep.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        // The total on the withdraw screen is compared as text, such as "4200.00"; seeing it means
        // the screen has loaded.
        TestSupport.waitFor(() -> w.money.getText().toString().equals(total));
        return w;
    }

    private static String sendCode(WithdrawActivity w) {
        w.getCard.performClick();
        TestSupport.waitFor(() -> "验证码已发送到您的手机，请注意查收！".equals(TestSupport.latestToast()));
        // The code is taken from the database only after the "code sent" toast, so it is the one
        // stored for this send.
        return TestSupport.server().db().lastCode("13800000001", "withdraw");
    }

    @Test
    public void walletShowsTheBalanceNotYetWithdrawn() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Driver 1's unwithdrawn records add up to 5700.00; driver 2, signed in next, has none and
        // shows 0.00.
        TestSupport.waitFor(() -> wallet.act_balance.getText().toString().equals("余额：5700.00元"));

        TestSupport.signIn("13800000002");
        MyWalletActivity empty = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestSupport.waitFor(() -> empty.act_balance.getText().toString().equals("余额：0.00元"));
        // With a zero balance, the withdraw button only shows a toast.
        empty.act_person_wchat.performClick();
        assertEquals("当前没有可提现余额哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsAreGroupedByDayWithTheirState() {
        MyDetailedActivity details = Robolectric.buildActivity(MyDetailedActivity.class).setup().get();
        TestSupport.waitFor(() -> details.expandableListView.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = details.expandableListView.getExpandableListAdapter();
        // Records fall into 3 days. The first group is 2025-05-20, its first record is not
        // withdrawn (未提现), and the first record of the third group is paid (已支付).
        assertEquals(3, adapter.getGroupCount());
        assertEquals("2025-05-20", text(adapter.getGroupView(0, true, null, details.expandableListView), R.id.data));
        assertEquals("未提现", text(adapter.getChildView(0, 0, false, null, details.expandableListView), R.id.zhuangtai));
        assertEquals("已支付", text(adapter.getChildView(2, 0, false, null, details.expandableListView), R.id.zhuangtai));
    }

    @Test
    public void withdrawalMarksTheChosenRecordsAndTheBalanceDrops() {
        // Row 1 is recode 3, worth 4200.00. Withdrawing it leaves recode 4, so the balance falls
        // from 5700.00 to 1500.00.
        WithdrawActivity w = withdrawScreen("4200.00", 1);
        assertEquals("6222020200001234567", w.backCard.getText().toString());
        w.card.setText(sendCode(w));
        w.commit.performClick();
        TestSupport.waitFor(() -> w.isFinishing());
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已提现", state("3"));
        assertEquals("未提现", state("4"));
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestSupport.waitFor(() -> wallet.act_balance.getText().toString().equals("余额：1500.00元"));
    }

    /** Record 41 (0.10, newest) and record 4 ticked, then 4 unticked: 41 alone goes on, and the total reads 0.1. */
    @Test
    public void untickingARowLeavesTheOtherRowsAndTheirTotal() {
        // A newer record worth 0.10 is inserted, so the rows become 41, 4, 3, newest first.
        TestSupport.server().db().insert("bank_records", JsonParser.parseString("{recode_id:'41',m_id:'1',protocol_id:'105',"
                + "protocol_code:'XY20250521001',money:'0.10',state:'未提现',create_time:'2025-05-21 09:00'}").getAsJsonObject());
        withdrawScreen("0.10", 0, 1, 1);
        // The list screen's own total drops the trailing zero (0.1), while the withdraw screen
        // shows 0.10.
        assertEquals("0.1", ImmediateWithdrawalActivity.allMoneyTxt.getText().toString());
    }

    @Test
    public void wrongCodeIsRefusedAndTheRetrySendsTheSameRecords() {
        // Rows 0 and 1 are recodes 4 and 3: 1500.00 + 4200.00 = 5700.00.
        WithdrawActivity w = withdrawScreen("5700.00", 0, 1);
        String code = sendCode(w);
        // The wrong code is any value other than the real one: 111111 if the real code happens to
        // be 000000, otherwise 000000.
        w.card.setText(code.equals("000000") ? "111111" : "000000");
        w.commit.performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.latestToast()));
        assertFalse(w.isFinishing());
        // A refused code leaves the records not withdrawn and the screen open.
        assertEquals("未提现", state("3"));

        // The retry stays on the same screen with the same code, and both chosen records become
        // withdrawn.
        w.card.setText(code);
        w.commit.performClick();
        TestSupport.waitFor(() -> w.isFinishing());
        assertEquals("已提现", state("3"));
        assertEquals("已提现", state("4"));
    }

    @Test
    public void vouchersListTheirRecordsAndOpenThePicture() {
        // Voucher 2 has no picture and voucher 3 has one; both belong to member 1, next to the
        // seeded voucher.
        TestSupport.server().db().insert("vouchers", JsonParser.parseString("{\"voucher_id\":\"2\",\"m_id\":\"1\",\"payment_order\":\"ZF20250601002\",\"payment_pic\":\"\"}").getAsJsonObject());
        TestSupport.server().db().insert("vouchers", JsonParser.parseString("{\"voucher_id\":\"3\",\"m_id\":\"1\",\"payment_order\":\"ZF20250602003\",\"payment_pic\":\"http://transport.example/Uploads/seed/voucher_3.png\"}").getAsJsonObject());
        PaymentVoucherActivity vouchers = Robolectric.buildActivity(PaymentVoucherActivity.class).setup().get();
        TestSupport.waitFor(() -> vouchers.expandableListView.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = vouchers.expandableListView.getExpandableListAdapter();
        View group = adapter.getGroupView(0, true, null, vouchers.expandableListView);
        assertEquals("支付凭证单号：ZF20250515001", text(group, R.id.danhao));
        // The first voucher is the seeded ZF20250515001, which has 2 records.
        assertEquals(2, adapter.getChildrenCount(0));
        group.findViewById(R.id.chakan).performClick();
        Intent look = shadowOf(vouchers).getNextStartedActivity();
        assertEquals("http://transport.example/Uploads/seed/voucher_1.png", look.getStringExtra("tupian"));
        // Building the picture screen with that Intent checks that it starts from the extras it
        // was given.
        Robolectric.buildActivity(LookImgActivity1.class, look).setup();

        // folding the first voucher binds the rows below it again: the one without a picture opens none
        ExpandableListView list = vouchers.expandableListView;
        // 5 rows on screen: the first voucher expanded (1 + 2 record rows) and the two inserted
        // vouchers folded (2). Folding the first one leaves the 3 voucher rows.
        TestSupport.waitFor(() -> list.getChildCount() == 5);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertEquals("支付凭证单号：ZF20250601002", text(list.getChildAt(1), R.id.danhao));
        // performClick returns false when no click listener is set, so the row of the voucher
        // without a picture does not open anything.
        assertFalse(list.getChildAt(1).findViewById(R.id.chakan).performClick());
    }
}
