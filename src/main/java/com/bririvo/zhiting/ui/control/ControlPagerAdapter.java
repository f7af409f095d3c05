/*
 * Supplies the two control pages, order details at 0 and lock control at 1, together with their
 * tab titles. Each fragment is created once and kept in a public field so ControlLockActivity can
 * reach the order page. When page 0 is requested again, the kept fragment refetches its order
 * detail.
 */
package com.bririvo.zhiting.ui.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ControlPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Must match the cases handled in getItem and getPageTitle; any other index gets null from
	 * both.
	 */
	private int pageCount = 2;
	public OrderFragment orderFragment; //因为在ControlLockActivity又要refresh OrderFragment，所以要让该fragment做全局变量
	public LockFragment lockFragment;
	public ControlPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		switch (index) {
		case 0:
			if(orderFragment==null){
				orderFragment = new OrderFragment();
			}else{//每次切换到 orderFragment 都要刷新订单信息
				orderFragment.fetchOrderDetail();
			}
			fragment = orderFragment;
			break;
		case 1:
			if(lockFragment==null){
				lockFragment = new LockFragment();
			}
			fragment = lockFragment;
			break;
		default:
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
		case 0:
			title =  "订单详情";
			break;
		case 1:
			title =  "控制地锁";
			break;
		default:
			break;
		}
		return title;
	}

}
