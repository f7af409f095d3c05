/*
 * Shows one AMap search input tip as a row containing only the tip's name.
 */
package com.bririvo.zhiting.adapter;

import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.bririvo.zhiting.R;

public class SearchTipViewHolder extends BaseListViewHolder<Tip> {
	
	private TextView nameView;

	public SearchTipViewHolder(View view) {
		super(view);
		nameView = (TextView) view.findViewById(R.id.tip_name);
	}

	@Override
	public void bind(final Tip data) {
		this.data = data;
		nameView.setText(data.getName());
	}
}
