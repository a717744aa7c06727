/*
 * Tests the "mine" tab of the main screen. Each test signs in a seeded member, builds
 * MainActivity, switches to the tab and drives PersonFragment's views. Profile fields are checked
 * once the server's answer is shown, menu rows by the activity each click starts, and the update
 * check by the toast text. The database is reset before every test, so the version edit in the
 * last test does not carry over.
 */
package com.obviren.transportation.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.activity.MainActivity;
import com.obviren.transportation.activity.MyCardActivity;
import com.obviren.transportation.activity.MyMessageActivity;
import com.obviren.transportation.activity.MyWalletActivity;
import com.obviren.transportation.activity.MycarActivity;
import com.obviren.transportation.activity.OffenWayActivity;
import com.obviren.transportation.activity.PersonDataActivity;
import com.obviren.transportation.activity.RealNameActivity;
import com.obviren.transportation.activity.SttingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {
    /**
     * Set by mineTab, so a test can read the intents its clicks started from this activity's
     * shadow.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
    }

    /** Signs the member in, opens the app and taps the "mine" tab. */
    private PersonFragment mineTab(String phone) {
        TestSupport.signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_person).performClick();
        // The cast on the next line depends on the fragment being attached, so the helper waits
        // for it first.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonFragment));
        return (PersonFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonFragment).findFirst().get();
    }

    /**
     * Compares images by the resource id their drawable was created from, through Robolectric's
     * drawable shadow, so stars can be checked against R.drawable ids.
     */
    private static int drawable(android.widget.ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsTheMemberFromTheServer() {
        PersonFragment fg = mineTab("13800000002");
        // The name is filled in asynchronously from the server, and the remaining asserts run only
        // after it appears.
        TestSupport.waitFor(() -> fg.fgPersonName.getText().toString().equals("李师傅"));
        assertEquals(View.VISIBLE, fg.fgPersonDriver.getVisibility());
        assertEquals(View.GONE, fg.fgPersonStaff.getVisibility());
        assertEquals(R.drawable.yes, drawable(fg.fgPersonStar3));
        assertEquals(R.drawable.no, drawable(fg.fgPersonStar4));
        assertEquals("未认证", fg.fgPersonRealpass.getText().toString());
        assertEquals("未绑定", fg.fgPersonMycarTxt.getText().toString());
        assertEquals("未绑定", fg.fgPersonBankCardTxt.getText().toString());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        PersonFragment fg = mineTab("13800000001");
        // Each pair is a clickable view and the activity it must open. The loop pops one started
        // intent per click, so a row that opens nothing makes getNextStartedActivity return null
        // and the test fails there.
        Object[][] rows = {{fg.fgPersonMycar, MycarActivity.class}, {fg.fgPersonMycard, MyCardActivity.class},
                {fg.fgPersonOffenway, OffenWayActivity.class}, {fg.fg_person_money, MyWalletActivity.class},
                {fg.fg_message, MyMessageActivity.class}, {fg.fgPersonReal, RealNameActivity.class},
                {fg.fgPersonIcon, PersonDataActivity.class}, {fg.fgPersonSetting, SttingActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void versionCheckTellsWhetherANewerVersionExists() {
        PersonFragment fg = mineTab("13800000001");
        fg.fgPersonUpdate.performClick();
        // With the seeded version, the first click must report that the app is up to date.
        TestSupport.waitFor(() -> "已是最新版本".equals(TestSupport.latestToast()));
        // Raising the first app_versions row to 1.10 on the server means the second click must
        // report a newer version and show its number in the toast.
        TestSupport.server().db().rows("app_versions").get(0).addProperty("version", "1.10");
        fg.fgPersonUpdate.performClick();
        TestSupport.waitFor(() -> "发现新版本1.10".equals(TestSupport.latestToast()));
    }
}
