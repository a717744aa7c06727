/*
 * Checks the surroundings tab of the main screen for a signed-in driver. The test fixes a last
 * known position in BaseActivity's static fields, opens the tab and waits for its fragment. It
 * then checks that the map centres on that latitude and taps the three entries, reading the Intent
 * each one started from the activity's shadow.
 */
package com.obviren.transportation.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.activity.BaseActivity;
import com.obviren.transportation.activity.MainActivity;
import com.obviren.transportation.activity.OffenProblemActivity;
import com.obviren.transportation.activity.PeripheryActivity;
import com.obviren.transportation.activity.SubmitActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmbitusFragmentTest {

    /**
     * Starts the in-process server before any test runs, because signIn reads the member and a
     * token from it.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void surroundingsTabCentresOnTheDriverAndOpensItsScreens() {
        TestSupport.signIn("13800000001");
        // The static location fields are set before MainActivity is built, so the tab can read
        // them for the map centre and the nearby-screen extras.
        BaseActivity.latLocation = 37.79;
        BaseActivity.lngLocation = 112.61;
        BaseActivity.addressLocation = "山西省太原市小店区武宿路9号";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_ambitus).performClick();
        // The fragment may be attached on a later looper pass after the click, so waitFor keeps
        // idling the main looper until find returns it.
        TestSupport.waitFor(() -> find(main) != null);
        AmbitusFragment tab = find(main);
        assertEquals(37.79, tab.mapView.getMap().getMapStatus().target.latitude, 1e-9);

        // getNextStartedActivity pops the started intents in order, so each assertion reads only
        // the screen the click just before it opened.
        tab.periphery.performClick();
        Intent near = shadowOf(main).getNextStartedActivity();
        assertEquals(PeripheryActivity.class.getName(), near.getComponent().getClassName());
        assertEquals(112.61, near.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("山西省太原市小店区武宿路9号", near.getStringExtra("nowAddress"));
        tab.fgAmbitusProblem.performClick();
        assertEquals(OffenProblemActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.fgAmbitusEvent.performClick();
        assertEquals(SubmitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns null until the tab's fragment is attached; waitFor polls on that.
     */
    private static AmbitusFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AmbitusFragment) return (AmbitusFragment) f;
        return null;
    }
}
