/*
 * Adapter that fills a grid with the same Persian-and-Latin sample text drawn in each of sixteen
 * bundled typefaces loaded from the app assets. Each grid position indexes the fonts array
 * directly, and rows alternate between white and light grey backgrounds. getItem and getItemId
 * return no real data, so callers work from the position.
 */
package ir.allario.keyboard.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smartkeyboard.com.R;

import ir.allario.keyboard.latin.Global;

public class FontAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Loaded for each adapter instance during field initialisation, through Global.ctx rather than
	 * the constructor's context, so Global.ctx must be set before an adapter is built. Sixteen
	 * entries; the index equals the grid position.
	 */
	public Typeface[] fonts = new Typeface[] {

			Typeface.createFromAsset(Global.ctx.getAssets(), "irsans.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "irsansbold.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/elham.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/IranNastaliq.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/KamranBold.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/KoodakBold.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/Roya.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/phalls_digital.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/goldan.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/zeytoon.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/amir.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/dastnevis.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/IREntezar.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/IRMehr.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/IRShiraz.ttf"),
			Typeface.createFromAsset(Global.ctx.getAssets(), "fonts/IRYekan.ttf")

	};

	public FontAdapter(Context c) {
		context = c;
	}

	public int getCount() {
		return fonts.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A view is inflated only when no recycled one is offered; recycled views keep their
		// layout and get new text and font below.
		if (convertView == null) {
			grid = inflater.inflate(R.layout.font_item, null);
		} else {
			grid = convertView;
		}

		// Recycled views are rebound to the font of the current position
		TextView textView = grid
				.findViewById(R.id.grid_item_label);
		textView.setText("فارسی\nabc");
		textView.setTypeface(fonts[position]);
		// Even positions are white and odd ones #f0f0f0, e.g. position 3 is grey and position 4
		// white, and recycled views are recoloured for their new position.
		if (position % 2 == 0)
			textView.setBackgroundColor(Color.WHITE);
		else
			textView.setBackgroundColor(Color.parseColor("#f0f0f0"));

		return grid;
	}

}
