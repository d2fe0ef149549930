/*
 * Assembles a transformer fault result from the builder, with faultParam in place of the line
 * result's station, outcome and parameter parts, and tags it with faultType Transformer.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONObject;
import com.ralnolor.main.FaultReportParser;

public class TransReportParserDirector extends FaultReportParser {

	public TransReportParserDirector(BaseReportBuilder build) {
		super(build);
	}

	@Override
	public JSONObject parseReport() {
		// A null builder yields null.
		if (build == null)
			return null;
		JSONObject rst = new JSONObject();
		rst.put("title", build.getTitle());
		rst.put("faultEvent", build.getEventSketch());
		rst.put("protectAction", build.getProtectAction());
		rst.put("faultParam", build.getfaultParam());
		rst.put("faultType", "Transformer");
		return rst;
	}

}
