/*
 * Lists question sub-categories by title and shades each row by whether
 * LoadDataDao.isQuestionCategoryExit finds that entry's own id for the adapter's survey. Unlike
 * the category list, no sub-category lookup is made, so each bind issues a single query. The
 * backing list can be replaced through the setter.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class QuestionSubCategoryListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	ArrayList<QuestionCategory> questionCategoryVector;
	private int surveyId;

	/**
	 * Swapping the list does not notify observers; notifyDataSetChanged must follow for a visible
	 * list to refresh.
	 */
	public void setQuestionCategoryVector(
			ArrayList<QuestionCategory> questionCategoryVector) {
		this.questionCategoryVector = questionCategoryVector;
	}

	/**
	 * Returns the list the rows are bound from.
	 */
	public ArrayList<QuestionCategory> getBackWallVector() {
		return questionCategoryVector;
	}

	public QuestionSubCategoryListAdapter(Context context,
										  ArrayList<QuestionCategory> shopHangerVector, int surveyId) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.questionCategoryVector = shopHangerVector;
		this.surveyId = surveyId;
	}

	@Override
	public int getCount() {

		if (questionCategoryVector != null && questionCategoryVector.size() > 0) {
			return questionCategoryVector.size();
		}
		// A null or empty list reports zero rows, so getView never indexes into it.
		return 0;
	}

	@Override
	public Object getItem(int position) {

		return questionCategoryVector.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The visited state is keyed by the entry's getId() and this surveyId, and it is queried
		// on every bind, recycled views included.
		if(LoadDataDao.isQuestionCategoryExit(surveyId, questionCategoryVector.get(position).getId())){
			Utils.getInstance();
			convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		}else {
			Utils.getInstance();
			convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}

		holder.text.setText(questionCategoryVector.get(position).getTitle());

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
