/*
 * Checks that every public int field of the R classes for attributes, drawables, mipmaps, raw
 * files and strings equals the id the packaged resources return for the same type and name. A
 * failure reports the type and name as its message.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The committed R.java compiles the code; the packaged resources must carry its very ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void packagedResourcesHaveTheIdsOfRJava() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.mipmap.class, R.raw.class, R.string.class}) {
			for (Field field : type.getFields()) {
				assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
						resources.getIdentifier(field.getName(), type.getSimpleName(), "com.daltevo.RiverBlastLK"));
			}
		}
		// Style names contain dots, which R fields turn into underscores, so the two themes are
		// looked up one by one by their dotted names.
		assertEquals(R.style.Theme_BlackBar, resources.getIdentifier("Theme.BlackBar", "style", "com.daltevo.RiverBlastLK"));
		assertEquals(R.style.Theme_CustomDialog, resources.getIdentifier("Theme.CustomDialog", "style", "com.daltevo.RiverBlastLK"));
	}
}
