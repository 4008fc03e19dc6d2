/*
 * Stores name lists in one SQLite table, one row per list, with the members joined by newlines in
 * a single column. createNameList and importNameLists write rows, and searchNameLists reads them
 * back as NameList objects. restore overwrites the database file after closing the helper, so the
 * next getReadableDatabase or getWritableDatabase call opens the restored data.
 */
package app.core.base.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.core.base.models.NameList;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSource extends SQLiteOpenHelper {
  public DataSource(Context context) {
    super(context, "name_lists.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // There is no key or uniqueness constraint, so two lists may share a name.
    db.execSQL("CREATE TABLE name_lists (name TEXT, names TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public List<NameList> searchNameLists(String query) {
    List<NameList> nameLists = new ArrayList<>();
    // SELECT * relies on the column order name, names. An empty query matches every list, and % or
    // _ in the query act as LIKE wildcards.
    try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM name_lists WHERE name LIKE ?", new String[] {"%" + query + "%"})) {
      while (cursor.moveToNext()) {
        // An empty stored string splits to an empty array, so a list saved with no members comes
        // back with no names.
        nameLists.add(new NameList(cursor.getString(0), Arrays.asList(TextUtils.split(cursor.getString(1), "\n"))));
      }
    }
    return nameLists;
  }

  public void createNameList(String name, List<String> names) {
    // Members are joined with newlines, so [Ann, Ben] is stored as "Ann\nBen", and a member that
    // contains a newline reads back as two members.
    getWritableDatabase().execSQL("INSERT INTO name_lists VALUES (?, ?)", new Object[] {name, TextUtils.join("\n", names)});
  }

  public void restore(InputStream input) throws IOException {
    String path = getReadableDatabase().getPath();
    // The path is read while the database is open, then the connection is closed before its file
    // is overwritten.
    close();
    try (FileOutputStream output = new FileOutputStream(path)) {
      byte[] buffer = new byte[8192];
      // read returns -1 at end of stream, which ends the loop. The input stream is left open for
      // the caller to close.
      for (int count; (count = input.read(buffer)) > 0; ) {
        output.write(buffer, 0, count);
      }
    }
  }

  /** Given fileName, one list of all lines; else a list each CSV row. Returns the count. */
  public int importNameLists(InputStream input, String fileName) throws IOException {
    int created = 0;
    List<String> fileNames = new ArrayList<>();
    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
    for (String line; (line = reader.readLine()) != null; ) {
      // In CSV mode the line is split on commas with any surrounding spaces, and -1 keeps empty
      // cells. "Reds, Ann, ,Ben" gives Reds, Ann, "", Ben, which stores Reds with Ann and Ben. A
      // row whose first cell is empty creates nothing. In file mode each trimmed line becomes a
      // single name cell.
      String[] cells = fileName != null ? new String[] {"", line.trim()} : line.trim().split("\\s*,\\s*", -1);
      List<String> names = fileName != null ? fileNames : new ArrayList<String>();
      for (int i = 1; i < cells.length; i++) {
        if (!cells[i].isEmpty()) names.add(cells[i]);
      }
      if (!cells[0].isEmpty()) {
        createNameList(cells[0], names);
        created++;
      }
    }
    if (!fileNames.isEmpty()) {
      // Only file mode fills fileNames, so fileName is non-null here. The last extension is
      // dropped, so "class.a.txt" becomes "class.a".
      createNameList(fileName.replaceFirst("\\.[^.]*$", ""), fileNames);
      created++;
    }
    return created;
  }
}
