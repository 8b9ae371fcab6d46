/*
 * Launches App under Robolectric and checks three results. It stores the two values in
 * PLApplication's static fields and in default shared preferences under keys of the same names. It
 * then starts StickerActivity and finishes itself.
 */
package drarorel.palmeralabs.com.flavorstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchSavesValuesAndStartsStickerScreen() {
        // setup() runs the activity through create, start and resume, so the launch work is done
        // before any assertion.
        App app = Robolectric.buildActivity(App.class).setup().get();

        assertEquals("no_ads", PLApplication.in_app_no_ads_sku);
        assertEquals(BuildConfig.pk_r_p, PLApplication.pk_r_p);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("no_ads", preferences.getString("in_app_no_ads_sku", null));
        assertEquals(BuildConfig.pk_r_p, preferences.getString("pk_r_p", null));
        assertEquals(StickerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // App only relays; it must finish so the sticker screen is left in front.
        assertTrue(app.isFinishing());
    }
}
