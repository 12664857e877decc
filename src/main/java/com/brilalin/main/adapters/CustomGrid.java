/*
 * Feeds a grid of extra-picture categories, one cell per AdditionalPicture. A cell shows the taken
 * photo and a tick when an image file exists for the current shop, root and survey, and otherwise
 * a placeholder chosen by the required flag. Shop, root and timestamp come from
 * UploadAbleDataConteiner and the survey id from MerchandiserDataDao on each bind. The cells
 * therefore follow whichever shop is selected when the grid redraws.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held by reference, and getCategoryList returns the same instance. Changes made
     * through it show after notifyDataSetChanged.
     */
    private final ArrayList<AdditionalPicture> categoryList;

    public ArrayList<AdditionalPicture> getCategoryList() {
        return categoryList;
    }

    public CustomGrid(Context c, ArrayList<AdditionalPicture> web) {
        mContext = c;
        this.categoryList = web;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; cells are addressed only by position through
        // categoryList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder = new ViewHolder();

        // Each call inflates a fresh cell and ignores convertView, so an image loaded for one
        // position cannot stay in a cell reused for another.
        convertView = inflater.inflate(R.layout.category_grid, null);
        viewHolder.text = (TextView) convertView.findViewById(R.id.category_name);
        viewHolder.imageView = (ImageView) convertView.findViewById(R.id.category_image);
        viewHolder.tick = (ImageView) convertView.findViewById(R.id.tick);
        convertView.setTag(viewHolder);
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.text.setText(categoryList.get(position).getCategoryTitle());

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        String timestamp = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
        // The survey id makes the file name specific to one visit. For example, category 4, shop
        // 10, root 3 and survey 7 look for additionalPicture_4_10_3_7.
        long surveyId = MerchandiserDataDao.getSurveyId(shopId, rootId, timestamp);

        File bitmap = Utils.getInstance().loadImageFileObject(mContext, "additionalPicture_" + categoryList.get(position).getCategoryId() + "_" + shopId + "_" + rootId + "_" + surveyId);

        // An existing file counts as a taken picture, so the tick shows. The error drawable
        // follows the required flag, so a failed load still shows the matching placeholder.
        if (bitmap != null && bitmap.exists()) {
            viewHolder.tick.setVisibility(View.VISIBLE);
            if (categoryList.get(position).getRequiredPicture().equals("Y")) {
                // NO_CACHE for memory and network makes Picasso read the file again each time. A
                // photo retaken under the same name then replaces the old one on screen.
                Picasso.with(mContext).load(bitmap)
                        .error(mContext.getResources().getDrawable(R.drawable.take_picture_required))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE).into(viewHolder.imageView);
            } else {
                Picasso.with(mContext).load(bitmap)
                        .error(mContext.getResources().getDrawable(R.drawable.take_picture_grey))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE).into(viewHolder.imageView);
            }
        } else {
            /*
                 no picture taken yet: show placeholder according to required flag
             */

            if (categoryList.get(position).getRequiredPicture().equals("Y")) {
                // Categories flagged "Y" get the required placeholder and all others the grey one.
                // The tick is hidden because no file exists yet.
                viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.take_picture_required));
            } else
                viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.take_picture_grey));

            viewHolder.tick.setVisibility(View.GONE);

        }

        return convertView;
    }

    class ViewHolder {
        TextView text;
        ImageView imageView;
        ImageView tick;
    }
}
