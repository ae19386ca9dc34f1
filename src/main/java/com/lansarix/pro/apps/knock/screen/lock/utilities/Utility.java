/*
 * Holds a fixed list of seven drawable resource ids, pic1 through pic7, in that order.
 */
package com.lansarix.pro.apps.knock.screen.lock.utilities;

import com.lansarix.pro.apps.knock.screen.lock.R;

public class Utility {

	public static final int[] imgs_id = new int[] { R.drawable.pic1,
			R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5,
			R.drawable.pic6, R.drawable.pic7 };
}
