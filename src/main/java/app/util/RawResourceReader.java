/*
 * Reads a raw resource into a string line by line using the default charset. Each line read is
 * followed by one '\n', so CRLF endings become LF and the last line always ends with a newline.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {

  public static String readRawResource(Context context, int res) {
    String result = null;

    // An unknown resource id throws Resources.NotFoundException here, before the try block.
    InputStream stream = context.getResources().openRawResource(res);
    InputStreamReader reader = new InputStreamReader(stream);
    BufferedReader bufferedReader = new BufferedReader(reader);
    StringBuilder builder = new StringBuilder();

    try {
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        builder.append(line).append('\n');
      }
      result = builder.toString();
    } catch (IOException e) {
      // A read failure returns null, and the finally block still closes the reader.
      return null;
    } finally {
      try {
        bufferedReader.close();
      } catch (IOException e) {
        // Ignored; the text has already been read or the read has failed.
      }
    }
    return result;
  }

}
