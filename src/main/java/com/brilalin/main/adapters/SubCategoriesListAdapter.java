/*
 * Builds a fixed sub-menu for the selected category from the planogram, must-have and stock-count
 * entries in Resources, tagging each with its own id prefix plus the selected category id. When
 * the upload container's data type is 1, the list holds planogram, then must-have only if
 * isMustHaveTab finds a product flagged for it, then stock count. For other data types it holds
 * planogram alone. getView asks MerchandiserDataDao, using the selected shop and root and
 * mainCategoryId, whether each entry's prefixed id was visited, and colours the row to match.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Product;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubCategoriesListAdapter extends BaseAdapter {

	static Logger LOG = LoggerFactory.getLogger(SubCategoriesListAdapter.class);
	private Vector<Category> categoryVector;
	private Context context;
	private String mainCategoryId;

	private LayoutInflater mInflater;
	/**
	 * Menu entries fetched from Resources; the constructor overwrites their category ids before
	 * they are added to the list.
	 */
	private Category planogram = null;
	private Category mustHave = null;
	private Category stockCount = null;
	private boolean isLimitedRemarks;

	public SubCategoriesListAdapter(Context context, String assetTypeId,
			String chennelId, String mainCategoryId) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		categoryVector = null;
		try {
			planogram = Resources.getResources().getPlanogramMenu(context);
			mustHave = Resources.getResources().getMustHaveMenu(context);
			stockCount = Resources.getResources().getStockCountMenu(context);
			// The prefixes keep the three entries apart under one category: selected category "25"
			// gives "0_25", "1_25" and "3_25", and these are the ids later checked for visits.
			planogram
					.setCategoryId("0_"
							+ UploadAbleDataConteiner.getDataContainer()
									.getSelectedCategory().getCategoryId());
			mustHave.setCategoryId("1_"
					+ UploadAbleDataConteiner.getDataContainer()
							.getSelectedCategory().getCategoryId());
			stockCount
					.setCategoryId("3_"
							+ UploadAbleDataConteiner.getDataContainer()
									.getSelectedCategory().getCategoryId());
			categoryVector = new Vector<Category>();
			this.mainCategoryId = mainCategoryId;
			if ("MMA Plus".equals("PNG")
					&& UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
				categoryVector.add(planogram);
			} else if ("MMA Plus".equals("PNG")
					&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
				categoryVector.add(planogram);
			} else if ("MMA Plus".equals("PNG")
					&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
				categoryVector.add(stockCount);
			} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
				categoryVector.add(planogram);
				if (isMustHaveTab(UploadAbleDataConteiner.getDataContainer()
						.getSelectedCategory().getCategoryId()))
					categoryVector.add(mustHave);
				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
					categoryVector.add(stockCount);
				}
			} else {
				categoryVector.add(planogram);
			}
			for (Category category : categoryVector) {
				LOG.debug(" #### Sub Categories list item from query  #### "
						+ " " + category.getCategoryName());
			}
		} catch (Exception e) {
			// If a Resources or container call fails before the vector is created, categoryVector
			// stays null, so getCount reports one row and getView passes the null vector to the
			// alert.
			Utils.getInstance().getVectorListAlert(context, categoryVector);
		}
	}

	public Vector<Category> getCategoryVector() {
		return categoryVector;
	}

	@Override
	public int getCount() {
		// One placeholder row for a null or empty vector sends getView into its alert branch.
		if (categoryVector != null && categoryVector.size() > 0)
			return categoryVector.size();
		else
			return 1;
	}

	@Override
	public Object getItem(int position) {
		return categoryVector.get(position);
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
		if (categoryVector == null || categoryVector.size() == 0) {
			Utils.getInstance().getVectorListAlert(context, categoryVector);
		} else {

			// The visited check combines shop, main category, the entry's prefixed id and root, so
			// the same entry can be visited in one shop and not in another.
			if (MerchandiserDataDao.isCategoryVisited(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(), mainCategoryId,
					categoryVector.get(position).getCategoryId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId())) {
				convertView.setBackground(Utils.getInstance()
						.getVisitedBackgroundDrawable(context));
				holder.text
						.setTextColor(context.getResources().getColor(
								Utils.getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance()
						.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(
						R.color.text_color_general));
			}
			holder.text.setText(categoryVector.get(position).getCategoryName());

			LOG.debug(" #### Sub Categories list item from adopter  ####  "
					+ categoryVector.get(position).getCategoryName());
		}

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

	public boolean isLimitedRemarks() {
		return isLimitedRemarks;
	}

	public void setLimitedRemarks(boolean isLimitedRemarks) {
		this.isLimitedRemarks = isLimitedRemarks;
	}

	/**
	 * Loads the category's products for the current data type and reports true if the must-have
	 * flag of any product equals "Y" ignoring case. The products are filtered by the selected
	 * chiller type when the data type is 1 and by the selected channel otherwise.
	 */
	private boolean isMustHaveTab(String categoryId) {
		boolean isMustHave = false;
		Vector<Product> productList;
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			// Both ids are stored as strings and are converted with Utils.parseInteger before the
			// query.
			productList = LoadDataDao.getProductList(
					UploadAbleDataConteiner.getDataContainer().getDataType(),
					Utils.parseInteger(categoryId),
					Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedChillerType()));
		} else {
			productList = LoadDataDao.getProductList(
					UploadAbleDataConteiner.getDataContainer().getDataType(),
					Utils.parseInteger(categoryId),
					Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedChannelId()));
		}
		// The loop does not stop at the first match; the result is still true once any product is
		// flagged.
		for (Product produc : productList) {
			if (produc.getProductMustHave()
					.equalsIgnoreCase("Y")) {
				isMustHave = true;
			}
		}
		return isMustHave;

	}

}
