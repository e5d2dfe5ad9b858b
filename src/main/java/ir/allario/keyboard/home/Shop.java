package ir.allario.keyboard.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the shop. Its purchases go through the app store's billing, which this project does
 * not have: the screen opens and sells nothing, and it never sets a purchase flag in Global.
 */
public class Shop extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		TextView text = new TextView(this);
		text.setText("The shop is not available in this build.");
		setContentView(text);
	}
}
