/*
 * Runnable that opens the file picker for text files under the CSV request code, so HomeActivity
 * imports each row of the picked file as its own list.
 */
package app.core.base.home;

import com.bellevik.studentpicker.home.HomeActivity;

public class ImportFromCsvCallback implements Runnable {
  private final HomeActivity activity;

  public ImportFromCsvCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.pickFile("text/*", HomeActivity.IMPORT_FROM_CSV);
  }
}
