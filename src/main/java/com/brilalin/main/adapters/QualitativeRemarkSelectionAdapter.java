/*
 * Shows one row per qualitative item, each with a radio group whose buttons are that item's
 * remarks. The remarks are taken from the shared DataHolder remarks container, keyed by the item
 * id as a string. On each bind the group is rebuilt and checked with the answer stored for this
 * merchandiser, item, today and the selected review type. A listener then writes every new choice
 * through MerchandiserDataDao.insertQualitativeMeasure, except when typeId is 105: the buttons are
 * then disabled and no listener is attached, so the stored choice is read-only.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.bo.QualitativeItem;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class QualitativeRemarkSelectionAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<QualitativeItem> list;
    /**
     * Only the value 105 is tested; it switches every row to read-only.
     */
    private int typeId = 0;
    private int merchandiserId;

    public QualitativeRemarkSelectionAdapter(Context context, ArrayList
            <QualitativeItem> list, int typeId, int merchandiserId) {
        super();
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.typeId = typeId;
        this.merchandiserId = merchandiserId;
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        // No rows are reported for empty data, since getView reads list.get(position).
        return 0;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.qualitative_measure_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.list_title_text);
            holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.radioGroup);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list == null && list.size() == 0) {

        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.text.setText(list.get(position).getTitle());
        }

        // Remarks are looked up on every bind; the listener below captures this same vector, so a
        // clicked child index maps to the remark at that index.
        final Vector<Remarks> remarks = DataHolder.getDataHolder().getRemarksContainer().get(list.get(position).getId() + "");


        // A recycled row drops the listener, buttons and checked state of its earlier binding
        // before this item's buttons are added.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.removeAllViews();
        holder.radioGroup.clearCheck();
        for (int i = 0; i < remarks.size(); i++) {
            RadioButton rb = new RadioButton(context); // dynamically creating RadioButton and adding to RadioGroup.
            // Each button's view id is the parsed remark id, which lets check() below select a
            // button from a stored remark id; two remarks with the same id would give two buttons
            // the same view id.
            rb.setId(Utils.parseInteger(remarks.get(i).getRemarkId()));
            rb.setText(remarks.get(i).getRemarkTitle());
            rb.setPadding(5, 0, 0, 0);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(context, null);
            lp.setMargins(10, 10, 0, 0);
            rb.setLayoutParams(lp);
            holder.radioGroup.addView(rb);

            // With typeId 105 every button is disabled, so the user cannot change the shown
            // answer.
            if (typeId == 105) {
                rb.setEnabled(false);
            } else {
                rb.setEnabled(true);
            }
        }

        // Looks up the answer saved today under SELECTED_REVIEW for this merchandiser and item;
        // null means nothing is saved, and the group stays cleared from clearCheck above.
        QualitativeMeasures qualitativeMeasures = LoadDataDao.
                getQualitativeMeasureData(
                        merchandiserId,
                        list.get(position).getId(),
                        Utils.getCurrentDateDatabaseFormat(),
                        Constants.SELECTED_REVIEW);

        if (qualitativeMeasures != null) {
            // check runs before the listener is attached below, so restoring the saved answer does
            // not write it to the database again.
            holder.radioGroup.check(qualitativeMeasures.getRemarkId());
        }

        if (typeId != 105) {
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The loop finds the clicked button's child index x, and since buttons were
                    // added in remarks order, remarks.get(x) is its remark. Example: with remarks
                    // A (id 4) and B (id 9), checking id 9 matches x = 1 and stores B.
                    int childCount = group.getChildCount();
                    for (int x = 0; x < childCount; x++) {
                        RadioButton btn = (RadioButton) group.getChildAt(x);

                        if (btn.getId() == checkedId) {
                            // The record carries the remark id and title, the item id as remark
                            // type, the merchandiser, today's date and the selected review type,
                            // the same keys getQualitativeMeasureData reads above.
                            QualitativeMeasures qualitativeMeasures = new QualitativeMeasures();
                            qualitativeMeasures.setRemarkId(Utils.parseInteger(remarks.get(x).getRemarkId()));
                            qualitativeMeasures.setRemarkTypeId(list.get(position).getId());
                            qualitativeMeasures.setRemarkValue(remarks.get(x).getRemarkTitle());
                            qualitativeMeasures.setMerchandiserId(merchandiserId);
                            qualitativeMeasures.setDate(Utils.getCurrentDateDatabaseFormat());
                            qualitativeMeasures.setReviewType(Constants.SELECTED_REVIEW);
                            MerchandiserDataDao.insertQualitativeMeasure(qualitativeMeasures);
                        }
                    }
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView text;
        RadioGroup radioGroup;
    }

}
