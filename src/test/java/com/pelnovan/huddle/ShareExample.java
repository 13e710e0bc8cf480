/*
 * Plays the host app's part from the command line: each path in the share property is copied into
 * the files directory's shared folder, mapped to a content URI with the authority the manifest
 * gives CustomFileProvider, and printed with its MIME type, display name, size and the byte count
 * read back.
 */
package com.pelnovan.huddle;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import com.garrenia.nativetoolkit.CustomFileProvider;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, doing the host's part: mvn -q test -Dtest=ShareExample -Dshare=FILE1,FILE2 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
    private static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    @Test
    public void share() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reading the authority from the provider's manifest entry keeps it in step with the
        // registration instead of a hard-coded string.
        String authority = context.getPackageManager()
                .getProviderInfo(new ComponentName(context, CustomFileProvider.class), 0).authority;
        ContentResolver resolver = context.getContentResolver();
        for (String name : System.getProperty("share").split(",")) {
            File source = new File(name);
            // Only the last path segment is kept, so two sources with the same file name land on
            // one copy, and REPLACE_EXISTING lets the later one overwrite it.
            File saved = new File(context.getFilesDir(), "shared/" + source.getName());
            saved.getParentFile().mkdirs();
            Files.copy(source.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Uri uri = FileProvider.getUriForFile(context, authority, saved);
            try (Cursor cursor = resolver.query(uri, COLUMNS, null, null, null);
                    InputStream in = resolver.openInputStream(uri)) {
                cursor.moveToFirst();
                // Indexes 0 and 1 follow the COLUMNS projection order: display name, then size.
                System.out.println(uri + " type=" + resolver.getType(uri) + " name=" + cursor.getString(0)
                        + " size=" + cursor.getLong(1) + " read=" + in.readAllBytes().length);
            }
        }
    }
}
