/*
 * Data holder for one drawn bitmap with its position, scale, rotation and alpha, plus three
 * boolean tags that start false.
 */
package com.DalroTo;

import android.graphics.Bitmap;

public class Elements {
	Bitmap b;
	int x, y, rotate, alpha;
	float  scale;
	boolean rotateTag, alphaTag, scaleTag;
	public Elements(Bitmap bitmap, int x, int y, float scale, int rotate, int alpha) {
		
		this.b = bitmap;
		this.x = x;
		this.y = y;
		this.scale = scale;		
		this.rotate = rotate;
		this.alpha = alpha;
		this.alphaTag = false;
		this.scaleTag = false;
	}
}
