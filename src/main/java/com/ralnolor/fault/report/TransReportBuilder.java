/*
 * Turns the transformer fault report in the adapter's tReport into an event text, a fault
 * parameter object and two action moments. The parameter object nests three six-value groups built
 * by the private helpers. The action moments filter the report's digitals by type and bay number
 * through a local findDigital overload that ignores flags.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eova.utils.utils.xx;
import com.velvilix.stardfile.parser.model.report.Digital;

import java.util.ArrayList;
import java.util.List;

/**
 * 变压器故障解析
 *
 */
public class TransReportBuilder extends BaseReportBuilder {
	public TransReportBuilder(ReportAdapter report) {
		super(report);
	}

	@Override
	public String getEventSketch() {
		StringBuffer sketch = new StringBuffer();
		// faultTime is appended without an emptiness check, unlike bay.
		sketch.append(delSuffix(report.tReport.faultTime)).append(" ");
		if (!xx.isEmpty(report.tReport.bay)) {
			sketch.append(report.tReport.bay).append("跳闸").append("。 ");
		}
		return sketch.toString();
	}
	
	@Override
	public JSONObject getfaultParam() {
		JSONObject faultParam = new JSONObject();
		faultParam.put("stationName", report.tReport.station);
		faultParam.put("differentialCurrent", getDifferentialCurrent());
		faultParam.put("faultCurrent", getFaultCurrent());
		faultParam.put("faultVol", getFaultVol());
		return faultParam;
	}
	
	@Override
	public JSONArray getProtectAction() {
		// Both moments are always emitted, whatever the times hold.
		JSONArray protectAction = new JSONArray();
		// All digitals are taken here, and the bay filter is applied inside findDigital.
		List<Digital> lineDigital = report.tReport.digitalEvent.digitals;
			// 保护动作时刻
				JSONObject proActionMomentJson = new JSONObject();
				proActionMomentJson.put("moment", MOMENT_1);
				proActionMomentJson.put("locTime", addUnit(report.tReport.relayActTime));
				List<Digital> proActionDigital = findDigital(lineDigital, TYPE_RELAY, report.tReport.bayNo);
				
				JSONArray events = digitalstoJSONArray(proActionDigital);
				proActionMomentJson.put("locEvent", events);
				protectAction.add(proActionMomentJson);
			// 断路器分时刻
				JSONObject breakerActionMomentJson = new JSONObject();
				breakerActionMomentJson.put("moment", MOMENT_2);
				// The breaker moment time is the earliest of the three jump times, and each must
				// parse as a double or NumberFormatException is thrown. For example, 45.0, 52.5
				// and 48.0 give 45.0, which is passed on as the string "45.0".
				double t = Math.min(Double.parseDouble(report.tReport.hBreakerJumpTime), Double.parseDouble(report.tReport.mBreakerJumpTime));
				t = Math.min(t, Double.parseDouble(report.tReport.lBreakerJumpTime));
				breakerActionMomentJson.put("locTime", addUnit(t+""));
				List<Digital> breakerActionDigital = findDigital(lineDigital, TYPE_BREAKER, report.tReport.bayNo);
				
				JSONArray events2 = digitalstoJSONArray(breakerActionDigital);
				breakerActionMomentJson.put("locEvent", events2);
				protectAction.add(breakerActionMomentJson);
		return protectAction;
	}
	
	/**
	 * Each phase key has a primary (_p) and a secondary (_s) value.
	 */
	private JSONObject getDifferentialCurrent() {
		JSONObject json = new JSONObject();
		json.put("phA_p", report.tReport.difIPrimaryA);
		json.put("phA_s", report.tReport.difISecodaryA);
		json.put("phB_p", report.tReport.difIPrimaryB);
		json.put("phB_s", report.tReport.difISecodaryB);
		json.put("phC_p", report.tReport.difIPrimaryC);
		json.put("phC_s", report.tReport.difISecodaryC);
		return json;
	}

	/**
	 * Here and in getFaultVol, the phA_, phB_ and phC_ keys carry the h-, m- and l-prefixed fields
	 * in that order.
	 */
	private JSONObject getFaultCurrent() {
		JSONObject json = new JSONObject();
		json.put("phA_p", report.tReport.hPrimaryI);
		json.put("phA_s", report.tReport.hSecondaryI);
		json.put("phB_p", report.tReport.mPrimaryI);
		json.put("phB_s", report.tReport.mSecondaryI);
		json.put("phC_p", report.tReport.lPrimaryI);
		json.put("phC_s", report.tReport.lSecondaryI);
		return json;
	}
	
	private JSONObject getFaultVol() {
		JSONObject json = new JSONObject();
		json.put("phA_p", report.tReport.hPrimaryU);
		json.put("phA_s", report.tReport.hSecondaryU);
		json.put("phB_p", report.tReport.mPrimaryU);
		json.put("phB_s", report.tReport.mSecondaryU);
		json.put("phC_p", report.tReport.lPrimaryU);
		json.put("phC_s", report.tReport.lSecondaryU);
		return json;
	}

	/**
	 * Keeps the digitals of the given type and bay number in their original order. A null type
	 * yields an empty list.
	 */
	protected List<Digital> findDigital(List<Digital> lineDigital, String type, int bayNo) {
		List<Digital> rst = new ArrayList<>();
		for (Digital digital : lineDigital) {
			if (type != null && type.equals(digital.type) && bayNo == digital.bayNo) {
					rst.add(digital);
			}
		}
		return rst;
	}
}
