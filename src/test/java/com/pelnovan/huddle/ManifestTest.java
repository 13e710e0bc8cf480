/*
 * Checks against the app's manifest that it declares its C2D_MESSAGE permission at signature
 * protection level and also requests that permission for itself.
 */
package com.pelnovan.huddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void appDeclaresAndRequestsItsC2dMessagePermissionAtSignatureLevel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();

        // getPermissionInfo throws NameNotFoundException when the permission is not declared, so a
        // missing declaration fails the test here.
        PermissionInfo declared = packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
        // GET_PERMISSIONS is what makes requestedPermissions get filled in.
        String[] requested = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
    }
}
