// Stand-in for the eova utility class com.eova.utils.utils.xx, which Maven Central does not serve: only the member this project calls.
package com.eova.utils.utils;

public class xx {

	/**
	 * True for null and for an empty string, false for anything else.
	 */
	public static boolean isEmpty(Object o) {
		return o == null || "".equals(o);
	}

}
