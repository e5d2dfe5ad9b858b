package ir.allario.keyboard.latin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.smartkeyboard.com.R;

import ir.allario.keyboard.home.Backgrounds;
import ir.allario.keyboard.home.Customize;
import ir.allario.keyboard.home.FontAdapter;

/**
 * Launcher screen. It loads the saved settings into Global, opens the other screens and shows the
 * fonts grid.
 */
public class Home extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Global.ctx = getApplicationContext();
		Global.sp = PreferenceManager.getDefaultSharedPreferences(Global.ctx);
		Global.keyboardBg = Global.sp.getInt("keyboardBg", 0);
		Global.selectBg = Global.sp.getBoolean("selectBg", false);
		// Customize keeps the size at 18 or more, so 18 is the size before any is saved.
		Global.fontSize = Global.sp.getFloat("fontSize", 18);
		Global.keysModes = Global.sp.getInt("keysModes", 0);

		setContentView(R.layout.home);
		findViewById(R.id.backgrounds).setOnClickListener(this);
		findViewById(R.id.customize).setOnClickListener(this);
		// FontAdapter loads its typefaces through Global.ctx, which is set above.
		((GridView) findViewById(R.id.fonts)).setAdapter(new FontAdapter(this));
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, v.getId() == R.id.backgrounds ? Backgrounds.class : Customize.class));
	}
}
