/*
 * Builds the bus version of the short fault report from the adapter's lReport: a one-line sketch,
 * the local station fields, and two protectAction entries for the relay and breaker moments. It
 * lists every digital of a given type without filtering by bay or flag, using its own two-argument
 * findDigital.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eova.utils.utils.xx;
import com.velvilix.stardfile.parser.model.report.Digital;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 母线简述报告装饰类
 */
public class BusReportBuilder extends BaseReportBuilder {

	public BusReportBuilder(ReportAdapter content) {
		super(content);
	}

	/**  
	 * 功能描述：获取简述  
	 * 
	 * @return
	 */
	@Override
	public String getEventSketch() {
		
		StringBuffer sketch = new StringBuffer();
		
		// Each part is appended only when non-empty; for example, time "12:00:01.500", bay X and
		// phase A give "12:00:01 X跳闸, A相故障。 ".
		if(!xx.isEmpty(report.lReport.faultTime)) {
			sketch.append(delSuffix(report.lReport.faultTime)).append(" ");
		}
		
		if(!xx.isEmpty(report.lReport.bay)) {
			sketch.append(report.lReport.bay).append("跳闸").append(", ");
		}
		if(!xx.isEmpty(report.lReport.fptPhase)) {
			sketch.append(report.lReport.fptPhase).append("相故障").append("。 ");
		}
		
		return sketch.toString();
		
	}
	
	/**  
	 * 功能描述：获取集控站数据  
	 * 
	 * @return
	 */
	@Override
	public JSONObject getLocStation() {
		JSONObject locStation = new JSONObject();
		locStation.put("stationName", report.lReport.station);
		locStation.put("volPrimary", report.lReport.primaryU);
		locStation.put("volSecond", report.lReport.secondaryU);
		locStation.put("iPrimary", report.lReport.primaryI);
		locStation.put("iSecond", report.lReport.secondaryI);
		locStation.put("distance", report.lReport.position);
		locStation.put("faultPhase", report.lReport.fptPhase);
		// tripPhase comes from the adapter's own jptPhase, while the other fields come from
		// lReport.
		locStation.put("tripPhase", report.jptPhase);
		return locStation;
	}
	
	/**  
	 * 功能描述：获取保护动作时刻  
	 * 
	 * @return
	 */
	@Override
	public JSONArray getProtectAction() {
		
		JSONArray protectAction = new JSONArray();
		List<Digital> lineDigital = report.lReport.digitalEvent.digitals;
		
		JSONObject proActionMomentJson = new JSONObject();
		proActionMomentJson.put("moment", MOMENT_1);
		proActionMomentJson.put("locTime", addUnit(report.lReport.relayActTime));
		List<Digital> proActionDigital = findDigital(lineDigital,TYPE_RELAY);
		// Null when no relay digital exists, so locEvent is then null.
		JSONArray events = digitalstoJSONArray(proActionDigital);
		proActionMomentJson.put("locEvent", events);
		protectAction.add(proActionMomentJson);
		
		JSONObject breakerActionMomentJson = new JSONObject();
		breakerActionMomentJson.put("moment", MOMENT_2);
		breakerActionMomentJson.put("locTime", addUnit(report.lReport.breakerJumpTime));
		List<Digital> breakerActionDigital = findDigital(lineDigital,TYPE_BREAKER);
		JSONArray events2 = digitalstoJSONArray(breakerActionDigital);
		breakerActionMomentJson.put("locEvent", events2);
		protectAction.add(breakerActionMomentJson);
		
		return protectAction;
	}
	
	
	/**  
	 * 功能描述：解析数字量信息  
	 * 
	 * @return
	 */
	protected List<Digital> findDigital(List<Digital> lineDigital,String type) {
		// For two-argument calls, Java picks this fixed-arity overload over the inherited varargs
		// one; the varargs form with no flags would match nothing.
		List<Digital> rst = new ArrayList<Digital>();
		for (Digital digital : lineDigital) {
			if(type != null && type.equals(digital.type)) {
				rst.add(digital);
			}
		}
		return rst;
	}
	
	
	
	
}
