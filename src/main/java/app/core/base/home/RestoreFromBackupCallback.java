/*
 * Runnable that opens the file picker for any file type under the restore request code, so
 * HomeActivity replaces the database with the picked file.
 */
package app.core.base.home;

import com.bellevik.studentpicker.home.HomeActivity;

public class RestoreFromBackupCallback implements Runnable {
  private final HomeActivity activity;

  public RestoreFromBackupCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.pickFile("*/*", HomeActivity.RESTORE_FROM_BACKUP);
  }
}
