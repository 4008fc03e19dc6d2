/*
 * Shows the stored name lists in a RecyclerView, together with a search field, voice search and
 * empty-state views. It owns the DataSource that HomeActivity also writes through, and it binds
 * its views before wiring the list and its divider. refresh reruns the current search.
 * updateEmptyStates picks which empty-state view to show from the adapter's rows and the full
 * table.
 */
package com.bellevik.studentpicker.home;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.billing.Billing;
import app.core.base.database.DataSource;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellevik.studentpicker.R;

public class HomepageFragment extends Fragment {
  View rootView, buyPremiumTooltip, searchBar, noListsMatch, voiceSearch, clearSearch, noListsAtAll;
  EditText searchInput;
  RecyclerView lists;
  TextView importFromCsvEmptyStateText, restoreFromBackupText;
  Drawable lineDivider;
  final NameListsAdapter nameListsAdapter = new NameListsAdapter();
  DataSource dataSource;
  VoiceSearchManager voiceSearchManager;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_homepage, container, false);
    dataSource = new DataSource(getActivity());
    unbinder = ButterKnife.bind(this, view);
    voiceSearchManager = new VoiceSearchManager(this);
    lists.setLayoutManager(new LinearLayoutManager(getActivity()));
    lists.setAdapter(nameListsAdapter);
    DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    divider.setDrawable(lineDivider);
    lists.addItemDecoration(divider);
    buyPremiumTooltip.setVisibility(Billing.isPremium(getActivity()) ? View.GONE : View.VISIBLE);
    // This comes last because it reads searchInput, which is set only once binding has run.
    refresh();
    return view;
  }

  void refresh() {
    // Setting the current text back on the field fires its TextWatchers, so a search listener
    // reruns with the unchanged query.
    searchInput.setText(searchInput.getText().toString());
  }

  void updateEmptyStates() {
    boolean noneShown = nameListsAdapter.nameLists.isEmpty();
    // The full-table query runs only when nothing is shown. Nothing shown and no rows shows
    // noListsAtAll; nothing shown while rows exist shows noListsMatch; otherwise both are hidden.
    boolean noneAtAll = noneShown && dataSource.searchNameLists("").isEmpty();
    noListsAtAll.setVisibility(noneAtAll ? View.VISIBLE : View.GONE);
    noListsMatch.setVisibility(noneShown && !noneAtAll ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
