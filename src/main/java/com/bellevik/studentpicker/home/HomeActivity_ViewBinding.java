/*
 * Wires HomeActivity's views and bottom-sheet click handlers from a root view, and removes them
 * again in unbind(). The constructor looks up each view by id and stores four of them as fields on
 * the activity. It then attaches debounced click listeners to four sheet entries. Two of those
 * entries close the sheet and launch a feature through AppUtils, with a callback that holds the
 * activity. unbind() works once after construction, and a second call throws
 * IllegalStateException.
 */
package com.bellevik.studentpicker.home;

import android.view.View;
import android.widget.TextView;

import app.common.base.utils.AppUtils;
import app.core.base.home.ImportFromCsvCallback;
import app.core.base.home.RestoreFromBackupCallback;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.studentpicker.R;
import com.bellevik.studentpicker.views.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats that null as the sign that the bindings are already
   * gone.
   */
  public HomeActivity target;

  public View createNameListView;

  public View importFromTxtView;

  public View importFromCsvView;

  public View restoreFromBackupView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView checks the view's type, so a
    // mismatched layout fails here at bind time rather than on first use.
    target.bottomNavigation = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'"), R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.importFromCsv = Utils.castView(Utils.findRequiredView(source, R.id.title_import_from_csv, "field 'importFromCsv'"), R.id.title_import_from_csv, "field 'importFromCsv'", TextView.class);
    target.restoreFromBackupOption = Utils.castView(Utils.findRequiredView(source, R.id.title_restore_from_backup, "field 'restoreFromBackupOption'"), R.id.title_restore_from_backup, "field 'restoreFromBackupOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheet_create_name_list, "method 'createNameList'");
    // The view is kept so that unbind() can detach its listener; the other three view fields serve
    // the same purpose.
    createNameListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createNameList();
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_import_from_txt, "method 'importFromTextFile'");
    importFromTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.importFromTextFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_import_from_csv, "method 'importFromCsvFile'");
    importFromCsvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The sheet is closed first, then the launch is handed to AppUtils with the feature's name
        // resource and a callback built on the activity.
        target.closeBottomSheet();
        AppUtils.launchFeature(R.string.import_from_csv_feature_name, target, new ImportFromCsvCallback(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_restore_from_backup, "method 'restoreFromBackup'");
    restoreFromBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBottomSheet();
        AppUtils.launchFeature(R.string.backup_and_restore_feature_name, target, new RestoreFromBackupCallback(target));
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() call is rejected instead of failing
    // on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.bottomSheet = null;
    target.importFromCsv = null;
    target.restoreFromBackupOption = null;

    // Each stored view gets its listener removed, so it no longer reaches the activity through the
    // captured target, and then the reference is dropped.
    createNameListView.setOnClickListener(null);
    createNameListView = null;
    importFromTxtView.setOnClickListener(null);
    importFromTxtView = null;
    importFromCsvView.setOnClickListener(null);
    importFromCsvView = null;
    restoreFromBackupView.setOnClickListener(null);
    restoreFromBackupView = null;
  }
}
