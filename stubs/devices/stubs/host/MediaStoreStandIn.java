package stubs.host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Plain stand-in for the platform's media store (the "media" provider), in place of Robolectric's
 * FakeMediaProvider, which refuses the file path (_data) that an app with storage access gives a
 * row. It keeps each row inserted under a table URI (for example the external videos), with an id
 * of its own, and answers queries of that table with the rows' columns; delete drops a table's rows.
 * start.SharedStateReset registers it for every Robolectric run. Its picture side,
 * {@link ShadowImagesMedia}, hands back the picture behind a URI.
 */
public class MediaStoreStandIn extends ContentProvider {
    private final List<Row> rows = new ArrayList<>();
    private long nextId = 1;

    private static final class Row {
        final String table;
        final ContentValues values;

        Row(String table, ContentValues values) {
            this.table = table;
            this.values = values;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put(BaseColumns._ID, id);
        rows.add(new Row(uri.getPath(), row));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        List<ContentValues> table = new ArrayList<>();
        Set<String> columns = new LinkedHashSet<>();
        for (Row row : rows) {
            if (row.table.equals(uri.getPath())) {
                table.add(row.values);
                columns.addAll(row.values.keySet());
            }
        }
        String[] names = projection != null ? projection : columns.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(names);
        for (ContentValues values : table) {
            Object[] cells = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                cells[i] = values.get(names[i]);
            }
            cursor.addRow(cells);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int before = rows.size();
        rows.removeIf(row -> row.table.equals(uri.getPath()));
        return before - rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * The media store's MediaStore.Images.Media.getBitmap: the picture behind the URI, decoded from
     * the content resolver's stream, where Robolectric's gives a blank 100x100 picture.
     * Every Robolectric run registers it (src/test/resources/robolectric.properties).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
