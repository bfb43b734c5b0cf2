/*
 * Checks generated build output against the source files: each id in the nested R classes must
 * resolve in a resource table loaded from src/main/res, and the manifest's package and version
 * code must equal BuildConfig's.
 */
package com.brirenex.zailiang;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import org.junit.Test;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.res.ResourcePath;
import org.robolectric.res.ResourceTableFactory;
import org.robolectric.res.android.ResTable_config;

public class AppTest {
  @Test
  public void everyIdInRResolves() throws Exception {
    var table = new ResourceTableFactory().newResourceTable(BuildConfig.APPLICATION_ID,
        new ResourcePath(R.class, Paths.get("src/main/res"), null));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // getInt(null) reads the static id, the default ResTable_config looks up the unqualified
        // resource, and the message names any failing id as class.field.
        assertNotNull(type.getSimpleName() + "." + field.getName(),
            table.getValue(field.getInt(null), new ResTable_config()));
      }
    }
  }

  @Test
  public void manifestMatchesBuildConfig() {
    var manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
    assertEquals(BuildConfig.APPLICATION_ID, manifest.getPackageName());
    assertEquals(BuildConfig.VERSION_CODE, manifest.getVersionCode());
  }
}
