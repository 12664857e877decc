/*
 * Loads the image at the URL from the "url" intent extra into the shop_image view with Picasso,
 * and shows the no_image drawable when loading fails.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ShopImageActivity extends BaseActivity {

	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_image);

		imageView = (ImageView) findViewById(R.id.shop_image);
		String url = getIntent().getStringExtra("url");
		Picasso.with(this).load(url).error(getResources().getDrawable(R.drawable.no_image)).into(imageView);
	}



}
