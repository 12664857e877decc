/*
 * Shows the container's TposmType entries in a list, with a footer row holding totals. The footer
 * counts the entries, sums their quantities, and sums each quantity times its value1 as the sale,
 * rounded to 2 places. Back presses are ignored, so the screen closes only through the OK or
 * cancel handlers, which set the result.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.SummeryListAdapter;
import com.brilalin.main.bo.SummaryData;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class SummarySaleListScreen extends BaseListActivity {

	private ListView listView;

	private int categoryId = 0;
	private TextView title;

	private SummeryListAdapter adapter;

	private String dataType;

	private Button proceed_btn;

	private int requestType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.summary_list_screen);

		listView = (ListView) findViewById(android.R.id.list);
		title = (TextView) findViewById(R.id.title);

		title.setText("Summary Screen");

		categoryId = getIntent().getIntExtra("tposm_category_id", -1);
		dataType = getIntent().getStringExtra("request_type_sale_order");
		proceed_btn = (Button) findViewById(R.id.proceed_btn);

		requestType = getIntent().getIntExtra("request_Type", -1);
		// A request type of 1 hides the proceed button; a missing extra defaults to -1, which
		// shows it.
		if (requestType == 1) proceed_btn.setVisibility(View.GONE);
		else proceed_btn.setVisibility(View.VISIBLE);

		adapter = new SummeryListAdapter(this, UploadAbleDataConteiner.getDataContainer().getTposmTypes());
		listView.setAdapter(adapter);

		LayoutInflater inflater = this.getLayoutInflater();
		ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.summery_item, listView, false);

		TextView quant_title = (TextView) footer.findViewById(R.id.quantity_title);
		TextView unit_title = (TextView) footer.findViewById(R.id.unit_price_title);
		TextView total_price_title = (TextView) footer.findViewById(R.id.total_price_title);

		// The footer reuses the item layout with new labels, so the quantity column shows the item
		// count and the unit price column shows the total quantity.
		quant_title.setText("Items");
		unit_title.setText("Quantity");
		total_price_title.setText("Sale");

		TextView product_name = (TextView) footer.findViewById(R.id.product_name);
		TextView quantity = (TextView) footer.findViewById(R.id.quantity);
		TextView unit_price = (TextView) footer.findViewById(R.id.unit_price);
		TextView total_price = (TextView) footer.findViewById(R.id.total_price);

		SummaryData data = getData();

		product_name.setText("Total");
		quantity.setText(data.getItem() + "");
		unit_price.setText(data.getQuantity() + "");
		total_price.setText(data.getSale() + "");
		// The footer is added as not selectable, so it cannot be clicked like the item rows.
		listView.addFooterView(footer, null, false);

	}

	/**
	 * For example, quantities 2 and 3 with values "1.5" and "4" give 2 items, quantity 5 and sale
	 * 2×1.5 + 3×4 = 15.0.
	 */
	private SummaryData getData() {
		SummaryData data = new SummaryData();

		int item = 0;
		int quantity = 0;
		float tp = 0.0F;

		for (TposmType tpo : UploadAbleDataConteiner.getDataContainer().getTposmTypes()) {
			item++;
			quantity = quantity + tpo.getQuantity();
			// Float.parseFloat throws NumberFormatException when value1 is not a number, and
			// NullPointerException when it is null.
			tp = tp + tpo.getQuantity() * Float.parseFloat(tpo.getValue1());
		}

		data.setItem(item);
		data.setQuantity(quantity);
		data.setSale(Utils.round(tp, 2));

		return data;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	private void repaint() {
		adapter = new SummeryListAdapter(this, UploadAbleDataConteiner.getDataContainer().getTposmTypes());
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		repaint();
	}

	@Override
	public void onBackPressed() {
	}

	public void onOKClick(View v) {
		setResult(RESULT_OK);
		finish();
	}

	public void onCancleBtn(View v){
		setResult(RESULT_CANCELED);
		finish();
	}
}
