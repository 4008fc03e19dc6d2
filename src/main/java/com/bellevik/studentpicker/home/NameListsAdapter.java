/*
 * Feeds a RecyclerView with two-line rows, the name on top and the members below. The rows come
 * from a list that other classes fill directly.
 */
package com.bellevik.studentpicker.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TwoLineListItem;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.models.NameList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NameListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  final List<NameList> nameLists = new ArrayList<>();

  /**
   * Compares names ignoring case, so "Alice" orders before "bob".
   */
  final Comparator<NameList> nameListComparator = (a, b) -> a.name.compareToIgnoreCase(b.name);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // ViewHolder is abstract, hence the empty anonymous subclass. The root of the stock two-line
    // layout is a TwoLineListItem, which onBindViewHolder casts to.
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TwoLineListItem row = (TwoLineListItem) holder.itemView;
    row.getText1().setText(nameLists.get(position).name);
    // Members are joined with ", ", so [Ann, Ben] shows "Ann, Ben" and an empty list shows an
    // empty line.
    row.getText2().setText(TextUtils.join(", ", nameLists.get(position).names));
  }

  @Override
  public int getItemCount() {
    return nameLists.size();
  }
}
