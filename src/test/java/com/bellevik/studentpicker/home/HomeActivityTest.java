/*
 * Robolectric tests that drive HomeActivity through its views and check the rows its RecyclerView
 * shows. launch seeds lists from "name:a,b" strings. shown idles the main looper and flattens the
 * visible rows into "name:members;" text. pick answers the pending file pick with a file written
 * to the cache directory. The tests cover startup, search and voice search, list creation, the
 * premium gate, import and restore.
 */
package com.bellevik.studentpicker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.TwoLineListItem;

import app.core.base.home.ImportFromCsvCallback;
import app.core.base.home.RestoreFromBackupCallback;

import com.bellevik.studentpicker.R;
import com.bellevik.studentpicker.premium.BuyPremiumActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  private HomeActivity activity;

  private void launch(String... lists) {
    activity = Robolectric.setupActivity(HomeActivity.class);
    for (String list : lists) {
      // Each entry splits at ':' and ',', so "bob:Ann,Ben" creates bob with Ann and Ben; an entry
      // without ':' throws.
      activity.homepage.dataSource.createNameList(list.split(":")[0], Arrays.asList(list.split(":")[1].split(",")));
    }
    // The refresh makes lists added after startup appear.
    activity.homepage.refresh();
  }

  private String shown() {
    // Idling runs posted work such as layout first; only child rows that have been laid out are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    String shown = "";
    for (int i = 0; i < activity.homepage.lists.getChildCount(); i++) {
      TwoLineListItem row = (TwoLineListItem) activity.homepage.lists.getChildAt(i);
      shown += row.getText1().getText() + ":" + row.getText2().getText() + ";";
    }
    return shown;
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    // Calling shown afterwards flushes the main looper after the click.
    shown();
  }

  private void confirm(String name) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText(name);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shown();
  }

  private boolean isShown(int id) {
    return activity.findViewById(id).isShown();
  }

  private void pick(String name, byte[] content) throws Exception {
    Uri file = Uri.fromFile(Files.write(new File(activity.getCacheDir(), name).toPath(), content).toFile());
    // This replays the intent of the next started-for-result activity, so each pick must follow
    // exactly one pickFile. The result carries RESULT_OK and the file's URI.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, HomeActivity.RESULT_OK, new Intent().setData(file));
  }

  private void assertPurchaseScreenStarted() {
    // Consumes the next started activity, so each check needs its own navigation.
    assertEquals(BuyPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void start() {
    launch();
    assertTrue(isShown(R.id.no_content));
    launch("bob:Ann,Ben", "Alice:Cy");
    // Rows come sorted by name ignoring case, so Alice precedes bob.
    assertEquals("Alice:Cy;bob:Ann, Ben;", shown());
    activity.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    // After recreate the old instance has been unbound, so its bound fields are null.
    assertEquals(null, activity.bottomSheet);
    assertEquals(null, activity.homepage.searchInput);
  }

  @Test
  public void searchClearAndVoiceSearch() {
    launch("Alpha:a", "Beta:b");
    activity.homepage.searchInput.setText("AL");
    // The search matches case-insensitively, so "AL" finds Alpha.
    assertEquals("Alpha:a;", shown());
    assertFalse(isShown(R.id.voice_search));
    activity.homepage.searchInput.setText("zz");
    assertTrue(isShown(R.id.no_lists_match));
    click(R.id.clear_search);
    assertEquals("Alpha:a;Beta:b;", shown());
    click(R.id.voice_search);
    // The first tap, made before RECORD_AUDIO is granted, is expected to start an activity for
    // result with request code 1.
    assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    click(R.id.voice_search);
    Bundle results = new Bundle();
    results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("beta", "alpha")));
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    // The first result, "beta", becomes the query.
    assertEquals("Beta:b;", shown());
  }

  @Test
  public void createNameListPremiumCheckAndTooltip() {
    launch();
    click(R.id.bottom_navigation);
    assertTrue(isShown(R.id.bottom_sheet));
    click(R.id.sheet_create_name_list);
    assertFalse(isShown(R.id.bottom_sheet));
    // A blank name trims to empty and only shows a toast.
    confirm(" ");
    assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
    click(R.id.create_name_list_button);
    confirm(" Gamma ");
    // " Gamma " is stored trimmed and with no members.
    assertEquals("Gamma:;", shown());
    click(R.id.import_from_csv_button);
    // Without premium, each gated action shows a toast and opens BuyPremiumActivity.
    assertEquals("Import from CSV is a premium feature", ShadowToast.getTextOfLatestToast());
    assertPurchaseScreenStarted();
    click(R.id.bottom_navigation);
    click(R.id.sheet_restore_from_backup);
    assertPurchaseScreenStarted();
    click(R.id.dismiss_premium_tooltip);
    assertFalse(isShown(R.id.buy_premium_tooltip));
    click(R.id.buy_premium_tooltip);
    assertPurchaseScreenStarted();
    Robolectric.setupActivity(BuyPremiumActivity.class).findViewById(R.id.buy_premium).performClick();
    assertEquals("Purchase not available", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void importTextAndCsvThenRestoreBehindThePremiumCheck() throws Exception {
    launch();
    click(R.id.import_from_txt_button);
    // A whitespace-only text file yields no names, so nothing is created and a toast appears.
    pick("blank.txt", " \n".getBytes());
    assertEquals("No names found", ShadowToast.getTextOfLatestToast());
    click(R.id.bottom_navigation);
    click(R.id.sheet_import_from_txt);
    pick("class.a.txt", " Ann \n\nBen\n".getBytes());
    // The list is named after the file without its last extension.
    assertEquals("class.a:Ann, Ben;", shown());
    new ImportFromCsvCallback(activity).run();
    pick("lists.csv", "Reds, Ann, ,Ben\n ,Zed\n".getBytes());
    // The CSV row with a blank first cell adds nothing.
    assertEquals("class.a:Ann, Ben;Reds:Ann, Ben;", shown());
    // The database is closed first so the copied file holds every write.
    activity.homepage.dataSource.close();
    byte[] backup = Files.readAllBytes(activity.getDatabasePath("name_lists.db").toPath());
    launch("New:b");
    new RestoreFromBackupCallback(activity).run();
    pick("backup.db", backup);
    // Restore replaces the whole file, so "New", added after the backup, is gone.
    assertEquals("class.a:Ann, Ben;Reds:Ann, Ben;", shown());
  }


}
