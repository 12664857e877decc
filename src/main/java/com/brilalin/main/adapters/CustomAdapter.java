/*
 * Backs a ViewPager with one ImageView per PlanogramImages entry, created in instantiateItem and
 * removed in destroyItem. The view itself serves as the page key, which is why isViewFromObject
 * compares by identity and destroyItem casts the key back to View.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.ui.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages of the planogram viewer, one downloaded planogram image a page.
 */
public class CustomAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<PlanogramImages> list;

    public CustomAdapter(Context context, ArrayList<PlanogramImages> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole image into the page and keeps its aspect ratio, so no part
        // is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String imagePath = list.get(position).getImagePath();
        // An image not downloaded yet shows the download-again placeholder.
        if (imagePath != null && new File(imagePath).exists()) {
            // Picasso loads the file asynchronously; error falls back to the same placeholder when
            // the file exists but cannot be decoded.
            Picasso.with(context).load(new File(imagePath))
                    .error(R.drawable.download_again_box).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.download_again_box);
        }
        // The pager expects instantiateItem to attach the view itself, so without this line the
        // page stays empty.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
