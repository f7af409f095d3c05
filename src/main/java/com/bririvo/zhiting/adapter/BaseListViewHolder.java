/*
 * Base row holder: keeps the row view and the item it shows; subclasses fill the row in bind.
 */
package com.bririvo.zhiting.adapter;

import android.view.View;

public abstract class BaseListViewHolder<B>	{

	View itemView;
	
	B data;
	
	public BaseListViewHolder(View view) {
		this.itemView = view;
	}

	public abstract void bind(B data);
}
