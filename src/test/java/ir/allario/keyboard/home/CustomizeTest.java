/*
 * Runs the customize screen under Robolectric after Home has loaded the saved settings. The tests
 * check the title language and the back button, that the font size seek bar saves only when a drag
 * ends and never goes below 18, and that the key mode radios show and store keysModes in both the
 * preferences and Global.
 */
package ir.allario.keyboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smartkeyboard.com.R;

import ir.allario.keyboard.latin.Global;
import ir.allario.keyboard.latin.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Home runs first so that Global holds the saved font size and key mode when Customize reads
	 * them.
	 */
	private Customize open() {
		Robolectric.setupActivity(Home.class);
		return Robolectric.setupActivity(Customize.class);
	}

	@Test
	public void opensInChosenLanguageAtSavedSizeAndBackFinishes() {
		prefs.edit().putFloat("fontSize", 24).commit();
		Customize customize = open();

		assertEquals("Customize", ((TextView) customize.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
		// The bar's progress starts at the saved size. Before any drag, the label shows that size
		// in float form, as 24.0.
		assertEquals(24, ((SeekBar) customize.findViewById(R.id.fontSize)).getProgress());
		assertEquals("24.0", ((TextView) customize.findViewById(R.id.TextView02)).getText().toString());
		customize.getActionBar().getCustomView().findViewById(R.id.back).performClick();
		assertTrue(customize.isFinishing());

		RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit().putInt("lang", 0).commit();
		customize = open();
		assertEquals("شخصی سازی", ((TextView) customize.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void fontSizeIsSavedWhenTheDragEndsAndKeptAtLeast18() {
		prefs.edit().putFloat("fontSize", 21).commit();
		Customize customize = open();
		SeekBar bar = customize.findViewById(R.id.fontSize);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();

		// A drag with no movement still saves: the stored 21 is written again to the preferences
		// and to Global.
		listener.onStartTrackingTouch(bar);
		listener.onStopTrackingTouch(bar);
		assertEquals(21, bar.getProgress());
		// After a drag ends, the label shows the whole number, 21, rather than the 21.0 form used
		// at start.
		assertEquals("21", ((TextView) customize.findViewById(R.id.TextView02)).getText().toString());
		assertEquals(21f, prefs.getFloat("fontSize", 0), 0);
		assertEquals(21f, Global.fontSize, 0);

		bar.setProgress(30);
		listener.onStopTrackingTouch(bar);
		assertEquals(30f, prefs.getFloat("fontSize", 0), 0);
		assertEquals(30f, Global.fontSize, 0);

		// 10 is below the floor, so when the drag ends the bar is moved to 18 and 18 is what gets
		// stored.
		bar.setProgress(10);
		listener.onStopTrackingTouch(bar);
		assertEquals(18, bar.getProgress());
		assertEquals(18f, prefs.getFloat("fontSize", 0), 0);
		assertEquals(18f, Global.fontSize, 0);
	}

	@Test
	public void keyModeRadioShowsAndStoresKeysModes() {
		// Seeded as 1 so the test can see radio1 start checked and then each click switch the
		// stored mode.
		prefs.edit().putInt("keysModes", 1).commit();
		Customize customize = open();
		RadioButton radio0 = customize.findViewById(R.id.radio0);
		RadioButton radio1 = customize.findViewById(R.id.radio1);

		assertTrue(radio1.isChecked());
		radio0.performClick();
		assertEquals(0, prefs.getInt("keysModes", -1));
		assertEquals(0, Global.keysModes);
		radio1.performClick();
		assertEquals(1, prefs.getInt("keysModes", -1));
		assertEquals(1, Global.keysModes);
	}
}
