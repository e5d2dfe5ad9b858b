/*
 * Supplies the grid with one square image cell for each entry of backgrounds, so the number of
 * cells and each cell's picture both follow that array's order.
 */
package ir.allario.keyboard.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.smartkeyboard.com.R;

/**
 * Grid adapter of the built-in keyboard backgrounds. A grid position is the keyboardBg value that
 * Backgrounds saves; positions 6 and up are the ones a pack unlocks.
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;

	/**
	 * A cell's grid position indexes this array directly.
	 */
	public Integer[] backgrounds = {
			R.drawable.bg0, R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7,
			R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11
	};

	public ImageAdapter(Context c) {
		context = c;
	}

	public int getCount() {
		return backgrounds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled cell already has its size and crop mode, so only its image needs to change.
		if (convertView == null) {
			imageView = new ImageView(context);
			// Turns 96 density-independent pixels into pixels. A density of 2.0 gives 192-pixel
			// cells, and the cast drops any fraction.
			int size = (int) (96 * context.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new GridView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(backgrounds[position]);
		return imageView;
	}
}
