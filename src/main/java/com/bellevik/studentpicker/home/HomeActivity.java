/*
 * Hosts the home screen: a bottom sheet of actions opened from the bottom navigation, and a
 * homepage fragment that shows the lists. Creating a list goes through a dialog that writes
 * through homepage.dataSource. Importing and restoring go through pickFile; onActivityResult then
 * dispatches on the request code, reads the picked content into the same DataSource, and refreshes
 * the fragment.
 */
package com.bellevik.studentpicker.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellevik.studentpicker.R;
import com.bellevik.studentpicker.views.BottomNavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HomeActivity extends Activity {
  /**
   * Request codes that pickFile sends and onActivityResult matches.
   */
  public static final int IMPORT_FROM_TXT = 2, IMPORT_FROM_CSV = 3, RESTORE_FROM_BACKUP = 4;

  BottomNavigationView bottomNavigation;
  View bottomSheet;
  TextView importFromCsv, restoreFromBackupOption;
  HomepageFragment homepage;
  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    unbinder = ButterKnife.bind(this);
    homepage = (HomepageFragment) getFragmentManager().findFragmentById(R.id.homepage);
    bottomNavigation.setOnClickListener(v -> bottomSheet.setVisibility(View.VISIBLE));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinding clears the bound view fields, so they must not be used after onDestroy.
    unbinder.unbind();
  }

  public void closeBottomSheet() {
    bottomSheet.setVisibility(View.GONE);
  }

  public void createNameList() {
    closeBottomSheet();
    EditText input = new EditText(this);
    new AlertDialog.Builder(this).setTitle(R.string.create_name_list).setView(input)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // Input is trimmed, so " Gamma " is stored as "Gamma" and whitespace-only input counts
          // as empty.
          String name = input.getText().toString().trim();
          if (name.isEmpty()) {
            Toast.makeText(this, R.string.name_required, Toast.LENGTH_LONG).show();
          } else {
            homepage.dataSource.createNameList(name, new ArrayList<>());
            homepage.refresh();
          }
        }).show();
  }

  public void importFromTextFile() {
    closeBottomSheet();
    pickFile("text/plain", IMPORT_FROM_TXT);
  }

  public void pickFile(String type, int requestCode) {
    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), requestCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled pick returns without reading or refreshing.
    if (resultCode != RESULT_OK) return;
    try (InputStream input = getContentResolver().openInputStream(data.getData())) {
      if (requestCode == RESTORE_FROM_BACKUP) {
        homepage.dataSource.restore(input);
      } else if (homepage.dataSource.importNameLists(input, requestCode == IMPORT_FROM_TXT ? data.getData().getLastPathSegment() : null) == 0) {
        Toast.makeText(this, R.string.nothing_to_import, Toast.LENGTH_LONG).show();
      }
    } catch (IOException e) {
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
    // This runs after imports, restores and IO errors alike, so the list shows whatever reached
    // the database.
    homepage.refresh();
  }
}
