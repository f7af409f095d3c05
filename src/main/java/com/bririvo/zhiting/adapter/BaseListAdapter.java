/*
 * Adapts a list of items to an Android list view with one shared row layout. Each new row is
 * inflated from layoutId, and a holder of holderClass is created through its public constructor
 * that takes a View. The holder is stored in the row's tag, so a recycled row reuses it. getView
 * then binds the item at the given position to that holder. setItems swaps in a new list and tells
 * the list view to redraw.
 */
package com.bririvo.zhiting.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

public class BaseListAdapter<B> extends BaseAdapter {

    private int layoutId;

    private List<B> items = new LinkedList<>();

    private Class<? extends BaseListViewHolder<B>> holderClass;

    public BaseListAdapter(Class<? extends BaseListViewHolder<B>> holderClass, int layoutId) {
        this.holderClass = holderClass;
        this.layoutId = layoutId;
    }

    public void setItems(List<B> items) {
        // The caller's list is kept as given and read on each later getCount and getView.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order, not item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BaseListViewHolder<B> holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);

            try {

                // getConstructor finds only a public constructor whose single parameter is exactly
                // View. Each holder subclass here declares one.
                Class[] paramsType = {View.class};
                Object[] paramsValue = {convertView};
                Constructor<? extends BaseListViewHolder<B>> constructor = holderClass.getConstructor(paramsType);
                holder = constructor.newInstance(paramsValue);
            } catch (NoSuchMethodException e) {
                Log.e("NoSuchMethodException", e.getMessage(), e);
            } catch (InstantiationException e) {
                Log.e("InstantiationException", e.getMessage(), e);
            } catch (IllegalAccessException e) {
                Log.e("IllegalAccessException", e.getMessage(), e);
            } catch (InvocationTargetException e) {
                Log.e("InvocationTargetExcept", e.getMessage(), e);
            }

            // If reflection failed, holder is still null, so the tag is null and the row is
            // returned unbound.
            convertView.setTag(holder);
        } else {

            // The cast is unchecked. It relies on the tag having been set by the branch above when
            // this view was first inflated.
            holder = (BaseListViewHolder<B>) convertView.getTag();
        }

        B data = items.get(position);

        if (holder != null) {
            holder.bind(data);
        }
        return convertView;
    }
}
