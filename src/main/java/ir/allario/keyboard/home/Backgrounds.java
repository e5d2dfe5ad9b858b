/*
 * Lets the user choose the keyboard background, either as a numbered built-in image from a grid or
 * as their own picture from the system picker. A grid tap stores the cell position under
 * "keyboardBg" in the default preferences and in Global, and clears "selectBg". A picked picture
 * is halved, compressed to JPEG and written to a fixed file, after which "selectBg" is set to
 * true. Positions above 5 need Global.grafPack or Global.allpckg; without either, goShop offers a
 * way to the Shop screen. The "lang" value in the "language" preferences picks the layout and the
 * texts.
 */
package ir.allario.keyboard.home;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smartkeyboard.com.R;

import ir.allario.keyboard.AssetUtils;
import ir.allario.keyboard.latin.Global;
import ir.allario.keyboard.latin.Home;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Backgrounds extends Activity implements View.OnClickListener {

	/**
	 * Request code passed to startActivityForResult in onClick; onActivityResult acts only on
	 * results carrying it.
	 */
	private static final int REQUEST_ID = 1;

	/**
	 * Divisor for both sides of a picked picture, e.g. 1080x1920 becomes 540x960, which is a
	 * quarter of the pixels.
	 */
	private static final int HALF = 2;

	/**
	 * Read in onCreate, again on each grid tap, and in the save-failure toast.
	 */
	SharedPreferences language;

	private AdView mAdView;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// learn language process
		language = getSharedPreferences("language", MODE_PRIVATE);
		// The default of 1 means English is used when no language has been stored yet; 0 picks the
		// Persian layout and texts.
		int selectedLanguage = language.getInt("lang", 1);
		if (selectedLanguage == 0) {
			setContentView(R.layout.backgrounds_activity);
		} else if (selectedLanguage == 1) {
			setContentView(R.layout.backgrounds_activity_en);
		}
		//ad manager
		MobileAds.initialize(this);
		//banner
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Asked for here because onActivityResult writes the picked picture to external storage.
		AssetUtils.verifyStoragePermissions(this);

		findViewById(R.id.browse_button).setOnClickListener(this);

		// Window.setStatusBarColor exists only from API 21, so older devices keep their default
		// status bar.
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
		LayoutInflater mInflater = LayoutInflater.from(Backgrounds.this);

		View mCustomView = mInflater.inflate(R.layout.inside_actionbar, null);
		TextView title= mCustomView.findViewById(R.id.title);
		if (selectedLanguage == 0) {
			title.setText("تغییر پس زمینه");
		} else if (selectedLanguage == 1) {
			title.setText("Change background");
		}
		ImageView back= mCustomView.findViewById(R.id.back);

		// Back opens Home and finishes this screen instead of only popping it.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Backgrounds.this, Home.class);
				startActivity(intent);
				finish();
			}
		});

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayShowCustomEnabled(true);

		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				language = getSharedPreferences("language", MODE_PRIVATE);
				int selectedLanguage = language.getInt("lang", 1);
				String changebackToast = null;
				if (selectedLanguage == 0) {
					changebackToast = "تغییر پس زمینه با موفقیت انجام شد";
				} else if (selectedLanguage == 1) {
					changebackToast = "Changing background successfully done";
				}
				// The first six backgrounds are free
				if (position <= 5) {
					// Both allowed branches store the same values. Clearing "selectBg" undoes a
					// picked picture, so the stored state never has a grid choice and a custom
					// picture active at once.
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					editor.putInt("keyboardBg", position);
					// Global is set next to the stored value so the in-memory copy matches it
					// without reloading preferences.
					Global.keyboardBg = position;
					editor.putBoolean("selectBg", false);
					Global.selectBg = false;
					editor.apply();
					Toast.makeText(getApplicationContext(), changebackToast, Toast.LENGTH_LONG).show();
				} else if(Global.grafPack || Global.allpckg) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					editor.putInt("keyboardBg", position);
					Global.keyboardBg = position;
					editor.putBoolean("selectBg", false);
					Global.selectBg = false;
					editor.apply();
					Toast.makeText(getApplicationContext(), changebackToast, Toast.LENGTH_LONG).show();
				}else {
					goShop();
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// GET_CONTENT with the OPENABLE category asks only for items that can be opened as a
		// stream, which openInputStream in onActivityResult needs.
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");

		// Let the user pick an image
		startActivityForResult(intent, REQUEST_ID);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		// A cancelled pick or any other request code is ignored, leaving the previous background
		// unchanged.
		if (requestCode == REQUEST_ID && resultCode == RESULT_OK) {
			InputStream isbg = null;
			try {
				// Transform the data from an intent to a bitmap and show it.
				isbg = this.getContentResolver().openInputStream(returnedIntent.getData());
				// decodeStream returns null for data it cannot decode; the getWidth call below
				// then throws, and the catch shows the failure toast.
				Bitmap bitmap = BitmapFactory.decodeStream(isbg);

				((ImageView) findViewById(R.id.image_holder)).setImageBitmap(Bitmap.createScaledBitmap(bitmap,
						bitmap.getWidth() / HALF, bitmap.getHeight() / HALF, true));

				// Same halving as the preview, e.g. a 4000x3000 photo is saved at 2000x1500, JPEG
				// quality 80.
				Bitmap compressbg = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / HALF, bitmap.getHeight()
						/ HALF, true);
				ByteArrayOutputStream bytesbg = new ByteArrayOutputStream();
				compressbg.compress(Bitmap.CompressFormat.JPEG, 80, bytesbg);

				// The file name is fixed, so each pick replaces the previous picture.
				File destinationbg = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures"
						+ File.separator + "skeyboardbg.jpg");
				// Returns false when the file already exists; FileOutputStream truncates it
				// anyway, so an old picture is fully overwritten.
				destinationbg.createNewFile();
				try (FileOutputStream fobg = new FileOutputStream(destinationbg)) {
					fobg.write(bytesbg.toByteArray());
				}

				// Reached only after the bytes are written, so "selectBg" is never set for a
				// picture that failed to save.
				SharedPreferences.Editor editor = Global.sp.edit();
				editor.putBoolean("selectBg", true);
				Global.selectBg = true;
				editor.apply();

			} catch (Exception e) {
				e.printStackTrace();
				// The preview may already show the new image, so tell the user it was not saved.
				Toast.makeText(getApplicationContext(), language.getInt("lang", 1) == 0
						? "ذخیره پس زمینه انجام نشد" : "Saving background failed", Toast.LENGTH_LONG).show();
			}

			// Close the input stream.
			if (isbg != null) {
				// Runs after both success and failure, and has its own try so a failing close does
				// not escape onActivityResult.
				try {
					isbg.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}
	/**
	 * Shown for a locked grid cell. The positive button opens Shop and finishes this screen; the
	 * negative button or back only dismisses the dialog, leaving the background unchanged.
	 */
	public void goShop() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("عدم انجام خرید");
		builder.setMessage("امکان انتخاب آیتم مورد نظر شما، به صورت رایگان وجود ندارد. برای فعال کردن و استفاده از آفرهای برنامه وارد فروشگاه شوید.")
				.setCancelable(true)
				.setPositiveButton("رفتن به فروشگاه", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(Backgrounds.this, Shop.class);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("منصرف شدم!", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
