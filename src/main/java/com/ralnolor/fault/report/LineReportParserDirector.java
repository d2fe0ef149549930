/*
 * Assembles a line fault result by calling the builder's methods in a fixed order and tagging the
 * result with faultType Line.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONObject;
import com.ralnolor.main.FaultReportParser;

public class LineReportParserDirector extends FaultReportParser {

	public LineReportParserDirector(BaseReportBuilder build) {
		super(build);
	}

	@Override
	public JSONObject parseReport() {
		// With no builder there is nothing to assemble, so null is returned rather than an empty
		// object.
		if (build == null) {
			return null;
		}
		JSONObject rst = new JSONObject();
		rst.put("title", build.getTitle());
		rst.put("faultEvent", build.getEventSketch());
		rst.put("locStation", build.getLocStation());
		rst.put("protectAction", build.getProtectAction());
		rst.put("faultLocResult", build.getFaultLocResult());
		rst.put("faultLocParams", build.getfaultLocParam());
		rst.put("faultType", "Line");
		return rst;
	}

}
