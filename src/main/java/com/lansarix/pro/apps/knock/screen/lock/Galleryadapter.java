/*
 * Supplies one image view for each entry of Utility.imgs_id to the gallery. Each item's radio
 * button is checked only where its position equals the index PreferenceData stores as the gallery
 * image. The styled background is read once in the constructor and applied to every item.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;
import com.lansarix.pro.apps.knock.screen.lock.utilities.Utility;

public class Galleryadapter extends BaseAdapter {

	private int mGalleryItemBackground;
	private Context context;

	Galleryadapter(Context ctx) {
		context = ctx;
		TypedArray attr = context
				.obtainStyledAttributes(R.styleable.HelloGallery);
		// Index 0 is the first attribute of the HelloGallery styleable; if it is unset the id
		// falls back to 0, and setting background resource 0 leaves items with no background.
		mGalleryItemBackground = attr.getResourceId(0, 0);
		// The TypedArray must be recycled after reading, so the id is copied into the field first.
		attr.recycle();
	}

	@Override
	public int getCount() {
		return Utility.imgs_id.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified by position alone, as GalleryActivity does when it saves the tapped
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.gallery_adapter, null);
		RadioButton radioButton = (RadioButton) v.findViewById(R.id.radioBtn);
		ImageView imageView = (ImageView) v.findViewById(R.id.themeImg);
		// Position indexes imgs_id directly, which getCount keeps in range by returning that
		// array's length.
		imageView.setImageResource(Utility.imgs_id[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundResource(mGalleryItemBackground);
		
		// Example: with a stored index of 2, only the third item shows a checked radio button.
		if (PreferenceData.getGalleryImages(context) == position) {
			radioButton.setChecked(true);
		} else {
			radioButton.setChecked(false);
		}
		return v;
	}

}
