/*
 * Feeds a ListView from a list of Dictionary entries, one row per entry showing only its name,
 * while getItem hands back the whole entry with its appUrl. The list is held by reference, not
 * copied, and setItemList only swaps that reference, so the ListView redraws only after
 * notifyDataSetChanged is called on this adapter.
 */
package com.lorvirel.worldgk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.dto.Dictionary;

import java.util.ArrayList;

public class OtherDictionariesAdapter extends BaseAdapter {

	private ArrayList<Dictionary> itemList;
	private Context context;

	public OtherDictionariesAdapter(ArrayList<Dictionary> itemList, Context context) {
		this.itemList = itemList;
		this.context = context;
	}

	public void setItemList(ArrayList<Dictionary> itemList) {
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Dictionary getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row is one TextView with the app's name.
		if (convertView == null) {
			// A recycled row is reused as it is; the cast below requires the row layout's root
			// view to be a TextView.
			convertView = LayoutInflater.from(context).inflate(R.layout.other_dictionaries_row, parent, false);
		}
		((TextView) convertView).setText(getItem(position).getName());
		return convertView;
	}
}
