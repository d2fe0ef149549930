/*
 * Checks that the set-1 and set-2 primary protection patterns, searched with find, match their own
 * marker but not the longer II or III markers that contain it.
 */
package com.velvilix.stardfile.parser.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class IProtectionNwTest {

	@Test
	public void setKeysKeepLongerSetMarkersOut() {
		Pattern set1 = Pattern.compile(IProtectionNw.PRIMARY_PROTECTION_1_KEY);
		Pattern set2 = Pattern.compile(IProtectionNw.PRIMARY_PROTECTION_2_KEY);
		assertTrue(set1.matcher("220kV东西线I套保护").find());
		assertFalse(set1.matcher("220kV东西线II套保护").find());
		assertFalse(set1.matcher("220kV东西线III套保护").find());
		assertTrue(set2.matcher("220kV东西线II套保护").find());
		assertFalse(set2.matcher("220kV东西线III套保护").find());
	}

}
