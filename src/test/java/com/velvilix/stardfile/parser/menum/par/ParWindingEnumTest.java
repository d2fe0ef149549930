/*
 * Checks the lookup helpers of the two winding enums. getValue by key falls back to a fixed
 * unknown-key message for an unlisted key. getEnum returns the same constant or null. equals is
 * false for a different value with the same key and for null.
 */
package com.velvilix.stardfile.parser.menum.par;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParWindingEnumTest {

	@Test
	public void windingEnumsAnswerByKey() {
		assertEquals("三绕组", ParWindingNumEnum.getValue(3));
		assertEquals("检测返回值   (4) ,未知返回值。", ParWindingNumEnum.getValue(4));
		assertSame(ParWindingNumEnum.TWO_WINDING, ParWindingNumEnum.getEnum(2));
		assertNull(ParWindingNumEnum.getEnum(4));
		assertTrue(ParWindingNumEnum.TWO_WINDING.equals(new ParWindingNumEnum(2, "两绕组")));
		assertFalse(ParWindingNumEnum.TWO_WINDING.equals(new ParWindingNumEnum(2, "三绕组")));
		// The cast makes the call resolve to the Menum-typed overload rather than equals(Object).
		assertFalse(ParWindingNumEnum.TWO_WINDING.equals((ParWindingNumEnum) null));

		assertEquals("三角形", ParWindingTypeEnum.getValue(1));
		assertSame(ParWindingTypeEnum.STAR_TYPE, ParWindingTypeEnum.getEnum(0));
		assertNull(ParWindingTypeEnum.getEnum(2));
		assertTrue(ParWindingTypeEnum.STAR_TYPE.equals(new ParWindingTypeEnum(0, "星形")));
		assertFalse(ParWindingTypeEnum.STAR_TYPE.equals(ParWindingTypeEnum.TRIANGLE_TYPE));
	}

}
