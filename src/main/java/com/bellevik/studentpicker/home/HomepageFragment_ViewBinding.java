/*
 * Attaches HomepageFragment's views, a search TextWatcher and click handlers to a root view, and
 * clears them again in unbind(). Typed search text goes through the watcher to
 * target.dataSource.searchNameLists, whose result replaces the adapter's list. That list is then
 * re-sorted and redrawn, and the empty states and the voice and clear icons are updated. The
 * tooltip, voice and clear buttons act on the fragment itself, while the four empty-state buttons
 * forward to the hosting activity. unbind() works once after the constructor, and a second call
 * throws IllegalStateException.
 */
package com.bellevik.studentpicker.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.utils.AppUtils;
import app.core.base.home.ImportFromCsvCallback;
import app.core.base.home.RestoreFromBackupCallback;
import app.core.base.models.NameList;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.studentpicker.R;
import com.bellevik.studentpicker.premium.BuyPremiumActivity;

import java.util.Collections;
import java.util.List;

/**
 * Binds HomepageFragment's views. Several handlers cast getActivity() to HomeActivity, so this
 * binding only works while that cast holds; otherwise those clicks throw ClassCastException.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
  public HomepageFragment target;

  public View buyPremiumTooltipView;

  public View voiceSearchView;

  public TextWatcher searchInputTextWatcher;

  public View searchInputView;

  public View clearSearchView;

  public View dismissPremiumTooltipView;

  public View createNameListView;

  public View importFromTxtView;

  public View importFromCsvView;

  public View restoreSetsView;

  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.homepage_root, "field 'rootView'");
    // A single lookup serves both as the fragment's field and as the click target, and the view is
    // also kept here so that unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.buy_premium_tooltip, "field 'buyPremiumTooltip' and method 'buyPremium'");
    target.buyPremiumTooltip = view;
    buyPremiumTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens BuyPremiumActivity with a slide-in-from-bottom animation over a static one, then
        // hides the tooltip.
        Intent intent = new Intent(target.getContext(), BuyPremiumActivity.class);
        target.getActivity().startActivity(intent);
        target.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay);
        target.buyPremiumTooltip.setVisibility(View.GONE);
      }
    });
    target.searchBar = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput' and method 'afterTextChanged'");
    // castView requires an EditText, which also makes the later TextView casts in the constructor
    // and in unbind() valid, because EditText extends TextView.
    target.searchInput = Utils.castView(view, R.id.search_input, "field 'searchInput'", EditText.class);
    searchInputView = view;
    // The watcher is held in a field because removeTextChangedListener in unbind() needs the same
    // instance that was added.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        NameListsAdapter adapter = target.nameListsAdapter;
        // Every edit runs a fresh search on the whole current text. For example, typing "b" after
        // "a" throws away the results for "a" and refills the list with the matches for "ab".
        List<NameList> nameLists = target.dataSource.searchNameLists(editable.toString());
        // Clear then addAll refills the adapter's own list object in place, and the adapter's
        // comparator re-orders the new results before the redraw.
        adapter.nameLists.clear();
        adapter.nameLists.addAll(nameLists);
        Collections.sort(adapter.nameLists, adapter.nameListComparator);
        // The whole list may have changed, so every row is redrawn, and only after that are the
        // empty states recomputed against the new contents.
        adapter.notifyDataSetChanged();
        target.updateEmptyStates();
        // Exactly one of the two icons is visible: empty text shows voice search, and any text
        // (length 1 or more) shows the clear button.
        target.voiceSearch.setVisibility(editable.length() == 0 ? View.VISIBLE : View.GONE);
        target.clearSearch.setVisibility(editable.length() != 0 ? View.VISIBLE : View.GONE);
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    target.noListsMatch = Utils.findRequiredView(source, R.id.no_lists_match, "field 'noListsMatch'");
    view = Utils.findRequiredView(source, R.id.voice_search, "field 'voiceSearch' and method 'searchWithVoice'");
    target.voiceSearch = view;
    voiceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Listening starts only when RECORD_AUDIO is already granted. Otherwise the permission is
        // requested with request code 1, and this click does not start listening.
        if (AppUtils.hasPermission("android.permission.RECORD_AUDIO", target.getContext())) {
          target.voiceSearchManager.startListening();
        } else {
          AppUtils.requestPermission(target, "android.permission.RECORD_AUDIO", 1);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search, "field 'clearSearch' and method 'clearSearch'");
    target.clearSearch = view;
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Setting empty text fires the watcher above, which reruns the search with "" and switches
        // back to the voice icon.
        target.searchInput.setText("");
      }
    });
    target.lists = Utils.castView(Utils.findRequiredView(source, R.id.user_lists, "field 'lists'"), R.id.user_lists, "field 'lists'", RecyclerView.class);
    target.noListsAtAll = Utils.findRequiredView(source, R.id.no_content, "field 'noListsAtAll'");
    target.importFromCsvEmptyStateText = Utils.castView(Utils.findRequiredView(source, R.id.import_from_csv_empty_state_text, "field 'importFromCsvEmptyStateText'"), R.id.import_from_csv_empty_state_text, "field 'importFromCsvEmptyStateText'", TextView.class);
    target.restoreFromBackupText = Utils.castView(Utils.findRequiredView(source, R.id.restore_from_backup_empty_state_text, "field 'restoreFromBackupText'"), R.id.restore_from_backup_empty_state_text, "field 'restoreFromBackupText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dismiss_premium_tooltip, "method 'dismissPremiumTooltip'");
    dismissPremiumTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tooltip is only hidden on this view, and nothing in this handler records the
        // dismissal.
        target.buyPremiumTooltip.setVisibility(View.GONE);
      }
    });
    // The four empty-state buttons reuse the same actions that HomeActivity's bottom-sheet entries
    // trigger, so both entry points behave alike.
    view = Utils.findRequiredView(source, R.id.create_name_list_button, "method 'createNameList'");
    createNameListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((HomeActivity) target.getActivity()).createNameList();
      }
    });
    view = Utils.findRequiredView(source, R.id.import_from_txt_button, "method 'importFromTextFile'");
    importFromTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((HomeActivity) target.getActivity()).importFromTextFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.import_from_csv_button, "method 'importFromCsvFile'");
    importFromCsvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same order as the activity's sheet entry is kept here: close the sheet, then launch
        // the feature with a callback bound to the activity.
        HomeActivity activity = (HomeActivity) target.getActivity();
        activity.closeBottomSheet();
        AppUtils.launchFeature(R.string.import_from_csv_feature_name, activity, new ImportFromCsvCallback(activity));
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_sets_button, "method 'restoreSets'");
    restoreSetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        HomeActivity activity = (HomeActivity) target.getActivity();
        activity.closeBottomSheet();
        AppUtils.launchFeature(R.string.backup_and_restore_feature_name, activity, new RestoreFromBackupCallback(activity));
      }
    });

    // lineDivider is a drawable resource rather than a bound view, so unbind() leaves it set.
    Context context = source.getContext();
    target.lineDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind() is rejected before any view field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled on the fragment; lineDivider, nameListsAdapter and dataSource
    // keep their values.
    target.rootView = null;
    target.buyPremiumTooltip = null;
    target.searchBar = null;
    target.searchInput = null;
    target.noListsMatch = null;
    target.voiceSearch = null;
    target.clearSearch = null;
    target.lists = null;
    target.noListsAtAll = null;
    target.importFromCsvEmptyStateText = null;
    target.restoreFromBackupText = null;

    buyPremiumTooltipView.setOnClickListener(null);
    buyPremiumTooltipView = null;
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    // The watcher is removed first using the stored instance, and only then are the watcher and
    // view references dropped.
    searchInputTextWatcher = null;
    searchInputView = null;
    voiceSearchView.setOnClickListener(null);
    voiceSearchView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    dismissPremiumTooltipView.setOnClickListener(null);
    dismissPremiumTooltipView = null;
    createNameListView.setOnClickListener(null);
    createNameListView = null;
    importFromTxtView.setOnClickListener(null);
    importFromTxtView = null;
    importFromCsvView.setOnClickListener(null);
    importFromCsvView = null;
    restoreSetsView.setOnClickListener(null);
    restoreSetsView = null;
  }
}
