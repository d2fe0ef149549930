/*
 * Assembles the two-ended report JSON by calling each builder section once under a fixed key, and
 * tags it with faultType double_report; a missing builder yields null. Sections the builder does
 * not override carry the base defaults.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONObject;
import com.ralnolor.main.FaultReportParser;

/**
 * @describe 双端测距简述解析类
 */
public class DoubleLineReportParserDirector extends FaultReportParser {

	public DoubleLineReportParserDirector(BaseReportBuilder build) {
		super(build);
	}

	@Override
	public JSONObject parseReport() {
		if (build == null) {
			return null;
		}
		JSONObject rst = new JSONObject();
		rst.put("title", build.getTitle());
		rst.put("faultEvent", build.getEventSketch());
		rst.put("locStation",build.getLocStation());
		rst.put("farStation", build.getFarStation());
		rst.put("protectAction", build.getProtectAction());
		rst.put("faultLocResult", build.getFaultLocResult());
		rst.put("faultFarResult", build.getFaultFarResult());
		rst.put("faultLocParams", build.getfaultLocParam());
		rst.put("faultFarParams", build.getfaultFarParam());
		// distancePercentage is a formatted fraction such as ".25", not a percent.
		rst.put("distancePercentage", build.getDistancePercentage());
		rst.put("faultType", "double_report");
		return rst;
		
	}
}
