/*
 * Runs the background picker under Robolectric. The tests check what it writes to the default
 * preferences, to Global and to the screen: its label language, the save of a free grid choice,
 * the dialog shown for locked choices, and how it handles a gallery image. Global's static fields
 * outlive each test, so the purchase flags are cleared after every one.
 */
package ir.allario.keyboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smartkeyboard.com.R;

import ir.allario.keyboard.latin.Global;
import ir.allario.keyboard.latin.Home;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest {

	/**
	 * These are the same default preferences that Home loads into Global.sp, so a test can seed
	 * values before opening the screen and read back what it saved.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Home runs first so that Global.ctx, Global.sp and the loaded settings are in place when
	 * Backgrounds starts.
	 */
	private Backgrounds open() {
		Robolectric.setupActivity(Home.class);
		return Robolectric.setupActivity(Backgrounds.class);
	}

	private static void choose(Backgrounds backgrounds, int position) {
		GridView grid = backgrounds.findViewById(R.id.gridview);
		// Fires the grid's item-click listener for a position, as a tap would, without passing a
		// cell view.
		grid.performItemClick(null, position, 0);
	}

	private static String started(Activity activity) {
		// Returns the class name of the next activity the given one started, for comparison with a
		// screen class.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@After
	public void noPackBought() {
		// A flag left true here would unlock positions 6 and up in whichever test runs next.
		Global.grafPack = false;
		Global.allpckg = false;
	}

	@Test
	public void opensInChosenLanguageAndBackGoesHome() {
		Backgrounds backgrounds = open();
		assertEquals("Browse", ((Button) backgrounds.findViewById(R.id.browse_button)).getText().toString());
		assertEquals("Change background", ((TextView) backgrounds.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
		backgrounds.getActionBar().getCustomView().findViewById(R.id.back).performClick();
		assertEquals(Home.class.getName(), started(backgrounds));
		assertTrue(backgrounds.isFinishing());

		// Once lang is stored as 0 in the language preferences, a newly opened screen shows
		// Persian labels instead of the English ones checked above.
		RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit().putInt("lang", 0).commit();
		backgrounds = open();
		assertEquals("انتخاب تصویر", ((Button) backgrounds.findViewById(R.id.browse_button)).getText().toString());
		assertEquals("تغییر پس زمینه", ((TextView) backgrounds.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void freeBackgroundIsSaved() {
		// Seeded as true so the test can see that choosing a built-in background clears the
		// picked-image flag.
		prefs.edit().putBoolean("selectBg", true).commit();
		Backgrounds backgrounds = open();

		// Position 5 is the last free background, so choosing it saves at once with no dialog.
		choose(backgrounds, 5);
		assertEquals(5, prefs.getInt("keyboardBg", -1));
		assertFalse(prefs.getBoolean("selectBg", true));
		assertEquals(5, Global.keyboardBg);
		assertFalse(Global.selectBg);
		assertEquals("Changing background successfully done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockedBackgroundOpensTheShopUnlessAPackIsBought() {
		Backgrounds backgrounds = open();

		// Position 6 is the first locked background, so with no pack bought a dialog opens instead
		// of a save.
		choose(backgrounds, 6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the main looper's queued work so the dismissal has taken effect before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(backgrounds.isFinishing());
		// -1 is only the default passed to getInt, so getting it back means no background was
		// stored.
		assertEquals(-1, prefs.getInt("keyboardBg", -1));

		choose(backgrounds, 11);
		// The positive button opens Shop and finishes this screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Shop.class.getName(), started(backgrounds));
		assertTrue(backgrounds.isFinishing());

		// Either purchase flag unlocks the locked positions, and here allpckg alone lets position
		// 11 save directly.
		Global.allpckg = true;
		backgrounds = open();
		choose(backgrounds, 11);
		assertEquals(11, prefs.getInt("keyboardBg", -1));
		assertEquals(11, Global.keyboardBg);
	}

	@Test
	public void pickedImageIsShownAndSavedHalved() throws Exception {
		Backgrounds backgrounds = open();
		backgrounds.findViewById(R.id.browse_button).performClick();
		Intent pick = shadowOf(backgrounds).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/skeyboardbg.jpg");
		File picked = new File(backgrounds.getCacheDir(), "picked.png");
		// A 200 by 100 image, so the halving can be checked as 100 by 50.
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picked);
		Intent result = new Intent().setData(Uri.fromFile(picked));

		// A cancelled result is ignored even though it carries data: no file is written and no
		// image is shown.
		shadowOf(backgrounds).receiveResult(pick, Activity.RESULT_CANCELED, result);
		assertFalse(saved.exists());
		assertNull(((ImageView) backgrounds.findViewById(R.id.image_holder)).getDrawable());

		// With no Pictures folder the file can't be written: the user is told and selectBg stays false.
		shadowOf(backgrounds).receiveResult(pick, Activity.RESULT_OK, result);
		assertEquals("Saving background failed", ShadowToast.getTextOfLatestToast());
		assertFalse(Global.selectBg);

		// Once the Pictures folder exists, the same result saves.
		saved.getParentFile().mkdirs();
		shadowOf(backgrounds).receiveResult(pick, Activity.RESULT_OK, result);
		// The image is shown at half its width and height, so 200 by 100 becomes 100 by 50. The
		// saved file is also 100 wide.
		Bitmap shown = ((BitmapDrawable) ((ImageView) backgrounds.findViewById(R.id.image_holder)).getDrawable()).getBitmap();
		assertEquals(100, shown.getWidth());
		assertEquals(50, shown.getHeight());
		assertEquals(100, BitmapFactory.decodeFile(saved.getPath()).getWidth());
		assertTrue(Global.sp.getBoolean("selectBg", false));
		assertTrue(Global.selectBg);
	}
}
