/*
 * Edits two keyboard settings, the font size and the key mode, saving each to the default
 * preferences and to the matching Global field. The font size comes from a seek bar that shows
 * every value while dragging, but stores only on release, and then at no less than 18. The key
 * mode comes from two radio buttons that store 0 or 1 when clicked. The "lang" value in the
 * "language" preferences picks the layout and title.
 */
package ir.allario.keyboard.home;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smartkeyboard.com.R;

import ir.allario.keyboard.latin.Global;

public class Customize extends Activity {

	SharedPreferences language;

	private AdView mAdView;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// learn language process
		language = getSharedPreferences("language", MODE_PRIVATE);
		// The default of 1 picks English when no language has been stored; 0 picks the Persian
		// layout.
		int selectedLanguage = language.getInt("lang", 1);
		if (selectedLanguage == 0) {
			setContentView(R.layout.customize_activity);
		} else if (selectedLanguage == 1) {
			setContentView(R.layout.customize_activity_en);
		}
		//ad manager
		MobileAds.initialize(this);
		//banner
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(R.color.actiob_blue_theme));
		}
		//actionBar codes
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(Customize.this);

		View mCustomView = mInflater.inflate(R.layout.inside_actionbar, null);
		TextView title= mCustomView.findViewById(R.id.title);
		if (selectedLanguage == 0) {
			title.setText("شخصی سازی");
		} else if (selectedLanguage == 1) {
			title.setText("Customize");
		}
		ImageView back= mCustomView.findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back only finishes this screen, returning to whichever screen opened it.
				finish();
			}
		});

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayShowCustomEnabled(true);


		final TextView textView = findViewById(R.id.TextView02);
		SeekBar sb = findViewById(R.id.fontSize);
		// The cast drops any fraction, e.g. a stored 20.5 puts the bar at 20 while the label below
		// shows "20.5".
		sb.setProgress((int) Global.fontSize);
		textView.setText(Global.fontSize + "");
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Holds the last progress reported, starting at the bar's own. It is saved only when the
			// drag ends, not while dragging.
			int progressChanged = sb.getProgress();

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				progressChanged = progress;
				textView.setText(progressChanged + "");

			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Releasing at 12 sets the bar to 18. setProgress calls onProgressChanged
			// synchronously with 18, so progressChanged is 18 by the time it is saved.
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Font size is kept at 18 or more
				if (progressChanged < 18) {
					seekBar.setProgress(18);
				}
				textView.setText(progressChanged + "");

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
						getApplicationContext()).edit();
				// Saved as a float because Global.fontSize and the bar's initial value are read as
				// a float.
				editor.putFloat("fontSize", progressChanged);
				Global.fontSize = progressChanged;
				editor.apply();
			}
		});
		RadioButton radio0 = findViewById(R.id.radio0);
		RadioButton radio1 = findViewById(R.id.radio1);

		// Any other value leaves both buttons unchecked until the user picks one.
		if (Global.keysModes == 0)
			radio0.setChecked(true);
		else if (Global.keysModes == 1)
			radio1.setChecked(true);

		// Click listeners rather than checked-change listeners, so only user taps write a value,
		// and setting the initial check above saves nothing.
		radio0.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
						getApplicationContext()).edit();
				editor.putInt("keysModes", 0);
				Global.keysModes = 0;
				editor.apply();
			}
		});
		radio1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
						getApplicationContext()).edit();
				editor.putInt("keysModes", 1);
				Global.keysModes = 1;
				editor.apply();
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
