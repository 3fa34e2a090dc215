/*
 * Robolectric tests check that every generated resource ID maps back to its own type and entry
 * name, and that key resources load with the expected values. They also check that the manifest's
 * application label, icon, theme and Play services meta-data agree with those resources. Both
 * tests read from the same Robolectric application Resources.
 */
package com.selvania.crashchristmas;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void everyIdNamesItsResource() throws Exception {
		// The app's own R class and each library's R class; every nested class such as R.string
		// stands for one resource type.
		Class<?>[] rs = {R.class, com.selvania.crashchristmas.resources.R.class, com.android.vending.billing.R.class,
				com.unity3d.ads.R.class, com.zenbevio.purchasing.R.class};
		for (Class<?> r : rs) {
			for (Class<?> type : r.getClasses()) {
				for (Field f : type.getFields()) {
					// The fields are static, so the receiver is null; getInt throws if a field is
					// not an int.
					int id = f.getInt(null);
					// For example, R.string.app_name must resolve to type "string" and entry
					// "app_name".
					assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
					assertEquals(f.getName(), res.getResourceEntryName(id));
				}
			}
		}
		assertFalse(res.getString(R.string.app_name).isEmpty());
		assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
		assertNotNull(res.getDrawable(R.drawable.app_icon, null));
		assertNotNull(res.getDrawable(R.drawable.unity_static_splash, null));
		for (int style : new int[] {R.style.VrActivityTheme, R.style.UnityThemeSelector}) {
			Resources.Theme theme = res.newTheme();
			// Passing true lets this style override any value already in the fresh theme.
			theme.applyStyle(style, true);
			TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
			// The default of false makes the assertion fail when the style leaves the attribute
			// unset.
			assertTrue(a.getBoolean(0, false));
			assertTrue(a.getBoolean(1, false));
		}
	}

	@Test
	public void appLoadsFromItsManifest() throws Exception {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(res.getString(R.string.app_name), app.loadLabel(pm).toString());
		assertEquals(R.drawable.app_icon, app.icon);
		assertEquals(R.style.UnityThemeSelector, app.theme);
		// The manifest meta-data value must equal the integer resource.
		assertEquals(res.getInteger(R.integer.google_play_services_version), app.metaData.getInt("com.google.android.gms.version"));
	}
}
