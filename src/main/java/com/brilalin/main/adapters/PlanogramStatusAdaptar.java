/*
 * Shows one row per planogram image, with a thumbnail and a download-status button whose state
 * comes from the image's stored file path. A null or empty path, or one whose file is not on disk,
 * shows placeholder drawables and an enabled button that starts DownloadFileFromURL for that
 * planogram id. An existing file is loaded into the thumbnail by Picasso, and the button is
 * disabled. Tapping the thumbnail opens PlanogramActivity with a screen type of 1 and the row
 * position as extras. With no data, one row is reported and binding it calls
 * Resources.showAlertwithFinish with the no-data strings.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.network.DownloadFileFromURL;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.complaints.PlanogramActivity;
import com.brilalin.main.utils.Resources;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PlanogramStatusAdaptar extends BaseAdapter {

    private Context context;
    private ArrayList<PlanogramImages> list;
    private LayoutInflater mInflater;

    public PlanogramStatusAdaptar(Context context, ArrayList<PlanogramImages> _list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            list = _list;
        } catch (Exception e) {
            Resources.getResources().showAlertwithFinish(context,context.getString(R.string.alert_title)
                    ,context.getString(R.string.no_data));
        }

    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        // One row is reported when the list is null or empty so that getView reaches the no-data
        // alert.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.planogram_status_item, null);
            holder = new ViewHolder();
            holder.planogram_image = convertView.findViewById(R.id.planogram_image);
            holder.download_status = convertView.findViewById(R.id.download_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.size() != 0) {

            String imagePath = list.get(position).getImagePath();
            // A null path and an empty path are handled identically: download placeholder images
            // and an enabled button.
            if (imagePath == null) {
                holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_again));
                holder.planogram_image.setImageDrawable(context.getResources().getDrawable(R.drawable.download_again_box));
                holder.download_status.setEnabled(true);
            } else if (imagePath.matches("")) {
                holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_again));
                holder.planogram_image.setImageDrawable(context.getResources().getDrawable(R.drawable.download_again_box));
                holder.download_status.setEnabled(true);
            } else {
                // A non-empty path counts as downloaded only when the file exists. A path whose
                // file is gone falls back to the download state.
                File file = new File(imagePath);
                if (file.exists()) {
                    holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_complete));
                    Picasso.with(context)
                            .load(file)
                            .into(holder.planogram_image);
                    // A disabled button does not deliver clicks, so the listener below cannot
                    // start another download for an image already on disk.
                    holder.download_status.setEnabled(false);
                } else {
                    holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_again));
                    holder.planogram_image.setImageDrawable(context.getResources().getDrawable(R.drawable.download_again_box));
                    holder.download_status.setEnabled(true);
                }
            }


        } else {
            Resources.getResources().showAlertwithFinish(context,context.getString(R.string.alert_title)
                    ,context.getString(R.string.no_data));
        }

        // Listeners are reattached on each bind so a recycled row acts on its current position.
        // The planogram id is concatenated with "" so the task receives it as a String.
        holder.download_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL(context, false).execute(list.get(position).getPlanogramId() + "");
            }
        });

        holder.planogram_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanogramActivity.class);
                // Both extra keys are string resources, so the receiving activity must read them
                // with the same resource strings.
                intent.putExtra(context.getString(R.string.screen_type), 1);
                intent.putExtra(context.getString(R.string.current_pos_string), position);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        ImageView planogram_image;
        Button download_status;
    }


}
