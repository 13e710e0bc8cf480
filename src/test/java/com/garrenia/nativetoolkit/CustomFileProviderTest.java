/*
 * Checks, under Robolectric, that the provider registered for AUTHORITY serves a file written into
 * the files directory's shared folder and refuses one elsewhere. It writes known bytes, maps the
 * file to a content URI, then reads the type, display name, size and content back through the
 * ContentResolver, so each check runs through the provider end to end.
 */
package com.garrenia.nativetoolkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomFileProviderTest {
    private static final String AUTHORITY = "com.pelnovan.huddle.provider";

    @Test
    public void sharesFilesUnderTheSharedRootAndRefusesOthers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "shared/note.txt");
        // The parent folder has to exist first, since Files.write does not create missing
        // directories.
        file.getParentFile().mkdirs();
        byte[] bytes = "hello huddle".getBytes();
        Files.write(file.toPath(), bytes);

        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        assertEquals("content://" + AUTHORITY + "/shared/note.txt", uri.toString());
        ContentResolver resolver = context.getContentResolver();
        // FileProvider derives the MIME type from the file's extension, here .txt.
        assertEquals("text/plain", resolver.getType(uri));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("note.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(bytes.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        File outside = new File(context.getCacheDir(), "note.txt");
        // A file in the cache directory lies outside the shared root, so getUriForFile is expected
        // to throw rather than return a URI.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, AUTHORITY, outside));
    }
}
