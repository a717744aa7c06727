package com.obviren.transportation.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.activity.StaffWayBillInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffWayBillFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** 员工运单列表、回车搜索（无结果提示"暂无运单"），点一行打开运单详情 */
    @Test
    public void listSearchAndOpenARow() {
        TestSupport.signIn("13900000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StaffWayBillFragment f = new StaffWayBillFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.view.findViewById(R.id.fg_waybill_yjall_recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);

        f.fg_staff_et_sousuo.setText("大同");
        f.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_staff_linear).performClick();
        assertEquals(StaffWayBillInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // the holder's own listener: no crash

        f.fg_staff_et_sousuo.setText("没有这个运单");
        f.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> "暂无运单".equals(TestSupport.latestToast()));
    }
}
