/*
 * Fills a park row with name, address and space counts.
 */
package com.bririvo.zhiting.adapter;

import android.view.View;
import android.widget.TextView;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.park.ParkBean;

public class ParkListViewHolder extends BaseListViewHolder<ParkBean> {
	
	private TextView nameView, addressView;
	private TextView spaceView;

	public ParkListViewHolder(View view) {
		super(view);
		nameView = (TextView) view.findViewById(R.id.park_list_name);
		addressView = (TextView) view.findViewById(R.id.order_address);
		spaceView = (TextView) view.findViewById(R.id.park_list_space);
	}

	@Override
	public void bind(final ParkBean data) {
		this.data = data;
		int pendingCount = data.getPendingCount();
		int reservedCount = data.getReservedCount();

		nameView.setText(data.getName());
		addressView.setText(data.getAddress());
		// Shows pending over reserved, so pending 3 and reserved 7 give "车位：3/7".
		spaceView.setText("车位：" + pendingCount + "/" + reservedCount);
	}
}
