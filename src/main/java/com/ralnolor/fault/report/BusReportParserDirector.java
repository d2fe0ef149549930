/*
 * Assembles the bus report JSON from the builder's title, sketch, local station and protect
 * actions, and tags it with faultType Bus; with no builder it returns null.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONObject;
import com.ralnolor.main.FaultReportParser;

/**
 * @describe 母线简述报告解析类
 */
public class BusReportParserDirector extends FaultReportParser {
	
	
	public BusReportParserDirector(BaseReportBuilder build) {
		super(build);
	}
	
	@Override
	public JSONObject parseReport() {
		if(build == null) {
			return null;
		}
		JSONObject rst = new JSONObject();
		rst.put("title", build.getTitle());
		rst.put("faultEvent", build.getEventSketch());
		rst.put("locStation", build.getLocStation());
		rst.put("protectAction", build.getProtectAction());
		rst.put("faultType", "Bus");
		return rst;
	}

}
