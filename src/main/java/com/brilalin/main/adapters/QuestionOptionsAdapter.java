/*
 * Shows a list of questions, each with a radio group of options from LoadDataDao, and saves the
 * chosen option for the selected category through MerchandiserDataDao. Each bind rebuilds the
 * group and restores the answer saved for the question, the selected category and the survey id
 * from UserPreferences; it then attaches a listener that records every change. Question id 1 also
 * carries a photo: its row shows an image file named from the selected shop, root and category.
 * Answering "Yes" there starts CameraActivity for a result, and answering "No" deletes that file.
 * The selected category in UploadAbleDataConteiner is read on every bind and every change.
 */
package com.brilalin.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class QuestionOptionsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<Question> list;

    public QuestionOptionsAdapter(Context context, ArrayList
            <Question> list) {
        super();
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
            convertView = mInflater.inflate(R.layout.question_list_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.list_title_text);
            holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.radioGroup);
            holder.questionImage = (ImageView) convertView.findViewById(R.id.question_image);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list == null && list.size() == 0) {

        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.text.setText(list.get(position).getTitle());
        }

        // Loading image
        if (list.get(position).getId() == 1) {

            // Only question id 1 has a picture; other rows use INVISIBLE, which keeps the image's
            // layout space, so row heights stay alike.
            holder.questionImage.setVisibility(View.VISIBLE);
            // NO_CACHE skips Picasso's memory cache, so a photo retaken under the same file name
            // is read again instead of served from memory; a missing or unreadable file falls back
            // to picture_small.
            Picasso.with(context).load(loadFile())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .error(R.drawable.picture_small)
                    .into(holder.questionImage);

        } else {
            holder.questionImage.setVisibility(View.INVISIBLE);
        }

        // Options are queried again on every bind and captured by nothing but the buttons built
        // below.
        final ArrayList<Option> options = LoadDataDao.getOptionList(list.get(position).getId());

        // The listener from an earlier binding is detached and the old buttons are removed, so a
        // recycled row is rebuilt with this question's options.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.clearCheck();
        holder.radioGroup.removeAllViews();
        // After removeAllViews the child count is 0, so buttons are added whenever the question
        // has options; with no options the group stays empty.
        if (holder.radioGroup.getChildCount() != options.size()) {

            for (int i = 0; i < options.size(); i++) {
                RadioButton rb = new RadioButton(context); // dynamically creating RadioButton and adding to RadioGroup.
                // Option ids become view ids, so check() below can select a stored option id
                // directly, and the listener can save btn.getId() as the option.
                rb.setId(options.get(i).getId());
                rb.setText(options.get(i).getTitle());
                rb.setPadding(5, 0, 0, 0);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(context, null);
                lp.setMargins(10, 5, 0, 0);
                rb.setLayoutParams(lp);
                holder.radioGroup.addView(rb);
            }
        }

        MerchandiserQuestionDetail merchandiserQuestionDetail = LoadDataDao.
                getMerchandiserQuestionDetailsData(
                        list.get(position)
                                .getId(),
                        Utils.parseInteger(UploadAbleDataConteiner
                                .getDataContainer().getSelectedCategory().getCategoryId()),
                        UserPreferences.getPreferences().getSurveyId(context));
        if (merchandiserQuestionDetail != null) {
            // The saved answer is checked while no listener is attached, so restoring it does not
            // insert it again.
            holder.radioGroup.check(merchandiserQuestionDetail.getOptionId());
        } else {
            // check(-1) clears the selection explicitly when nothing is stored for this question.
            holder.radioGroup.check(-1);
        }

        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int childCount = group.getChildCount();
                for (int x = 0; x < childCount; x++) {
                    RadioButton btn = (RadioButton) group.getChildAt(x);

                    if (btn.getId() == checkedId) {
                        // The record holds the selected category id, the option id and the
                        // question id, and the context is passed along to the insert.
                        MerchandiserQuestionDetail merchandiserQuestionDetail = new
                                MerchandiserQuestionDetail();
                        merchandiserQuestionDetail.setAsseTypeCategoryId(Utils.
                                parseInteger(UploadAbleDataConteiner
                                        .getDataContainer().getSelectedCategory().getCategoryId()));
                        merchandiserQuestionDetail.setOptionId(btn.getId());
                        merchandiserQuestionDetail.setQuestionId(list.get(position).getId());
                        MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail
                                , context);

                        // The text comparison ignores case, so a "YES" option also starts the
                        // camera; any other title on question 1 only saves the answer.
                        if (list.get(position).getId() == 1 && btn.getText().toString().
                                equalsIgnoreCase("Yes")) {

                            loadCamera();

                        } else if (list.get(position).getId() == 1 && btn.getText().toString()
                                .equalsIgnoreCase("No")) {

                            // Choosing No removes the photo for the current shop, root and
                            // category, and the next bind shows the error drawable in its place.
                            File file = loadFile();
                            file.delete();

                        }
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * The name joins questionImage_ with the selected shop, root and category ids; shop 5, root 2
     * and category 8 give questionImage_5_2_8. Display and deletion both use this name.
     */
    public File loadFile() {
        File file = Utils.loadImageFileObject(context, "questionImage_" +
                UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" +
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_" +
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());

        return file;
    }

    /**
     * The context is cast to Activity for startActivityForResult, so the adapter needs an Activity
     * context. The value 29 goes both into the image_type extra and into the request code, and the
     * selected category id goes in under category_id.
     */
    public void loadCamera() {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(context.getString(R.string.image_type), 29);
        intent.putExtra("category_id", Utils.parseInteger(UploadAbleDataConteiner
                .getDataContainer().getSelectedCategory().getCategoryId()));

        ((Activity) context).startActivityForResult(intent, 29);
    }

    class ViewHolder {
        TextView text;
        RadioGroup radioGroup;
        ImageView questionImage;
    }
}
