/*
 * Starts the launcher screen under Robolectric. The tests check that it loads the saved settings
 * into Global, opens Backgrounds and Customize from their buttons, and fills the fonts grid.
 */
package ir.allario.keyboard.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.smartkeyboard.com.R;

import ir.allario.keyboard.home.Backgrounds;
import ir.allario.keyboard.home.Customize;
import ir.allario.keyboard.home.FontAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void startLoadsSavedSettingsAndOpensTheScreens() {
		Context app = RuntimeEnvironment.getApplication();
		// Seeded before launch so that the values read into Global must come from the preferences
		// and not the built-in defaults.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putFloat("fontSize", 24).putInt("keysModes", 1).commit();

		Home home = Robolectric.setupActivity(Home.class);

		// Global must hold the application context and the very same default preferences object,
		// not a copy.
		assertSame(app, Global.ctx);
		assertSame(PreferenceManager.getDefaultSharedPreferences(app), Global.sp);
		assertEquals(24f, Global.fontSize, 0);
		assertEquals(1, Global.keysModes);
		home.findViewById(R.id.backgrounds).performClick();
		assertEquals(Backgrounds.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.customize).performClick();
		assertEquals(Customize.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fontsGridShowsEachTypefaceInAlternatingRows() {
		GridView grid = Robolectric.setupActivity(Home.class).findViewById(R.id.fonts);
		FontAdapter adapter = (FontAdapter) grid.getAdapter();
		Set<Typeface> typefaces = new HashSet<>();

		// The grid is a single column holding 16 font cells.
		assertEquals(1, grid.getNumColumns());
		assertEquals(16, adapter.getCount());
		for (int i = 0; i < 16; i++) {
			// Each cell shows the same Persian and Latin sample in its own typeface. Even rows are
			// white and odd rows light grey.
			TextView cell = (TextView) adapter.getView(i, null, grid);
			assertEquals("فارسی\nabc", cell.getText().toString());
			assertSame(adapter.fonts[i], cell.getTypeface());
			typefaces.add(cell.getTypeface());
			assertEquals(i % 2 == 0 ? Color.WHITE : 0xfff0f0f0, ((ColorDrawable) cell.getBackground()).getColor());
		}
		// All 16 typefaces are distinct objects, so no font is repeated in the grid.
		assertEquals(16, typefaces.size());
	}
}
