package com.bellevik.studentpicker.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.models.NameList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NameListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  final List<NameList> nameLists = new ArrayList<>();

  final Comparator<NameList> nameListComparator = (a, b) -> a.name.compareToIgnoreCase(b.name);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NameList nameList = nameLists.get(position);
    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(nameList.name);
    ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(TextUtils.join(", ", nameList.names));
  }

  @Override
  public int getItemCount() {
    return nameLists.size();
  }
}
