package ir.allario.keyboard.latin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State shared by the settings screens. Home sets ctx and sp and loads the saved settings; each
 * screen writes its changes both to sp and to the matching field here.
 */
public class Global {

	public static Context ctx;

	/** The default shared preferences. */
	public static SharedPreferences sp;

	public static int keyboardBg;

	/** True when the keyboard shows the picked image instead of the built-in keyboardBg. */
	public static boolean selectBg;

	public static float fontSize;

	public static int keysModes;

	/** Purchase flags: either one unlocks the backgrounds from position 6 on. */
	public static boolean grafPack;

	public static boolean allpckg;
}
