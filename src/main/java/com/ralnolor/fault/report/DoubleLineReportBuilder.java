/*
 * Builds the two-ended short fault report from two adapters, report for the local end and report2
 * for the far end, plus a DoubleReport carrying both station names and both distances to the
 * fault. Each end's digitals are first narrowed to its own bay number, then split by type and
 * phase flags into timed event strings for each moment. The far-end data fill farStation, farTime
 * and farEvent, while the sketch and the choice to add the second trip moments rest on the local
 * end alone.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eova.utils.utils.xx;
import com.velvilix.stardfile.parser.model.doublereport.DoubleReport;
import com.velvilix.stardfile.parser.model.report.Digital;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 双端测距简述报告装饰类
 */
public class DoubleLineReportBuilder extends LineReportBuilder {

	/**
	 * Far-end adapter, read by getFarStation, getProtectAction, getFaultFarResult and
	 * getfaultFarParam.
	 */
	protected ReportAdapter report2;
	
	/**
	 * Source of the thisSide and remoteSide distances and the two station names.
	 */
	protected DoubleReport doubleReport;
	
	public DoubleLineReportBuilder(ReportAdapter report,ReportAdapter report2,DoubleReport doubleReport) {
		super(report);
		this.report2 = report2;
		this.doubleReport = doubleReport;
	}
	
	/**  
	 * 功能描述：获取简述
	 * 
	 * @return
	 */
	@Override
	public String getEventSketch() {
		
		StringBuffer sketch = new StringBuffer();
		
		// Reads faultTime from the adapter itself, not from lReport as the bay and phase parts do.
		if(!xx.isEmpty(report.faultTime)) {
			sketch.append(delSuffix(report.faultTime)).append(" ");
		}
		
		if(!xx.isEmpty(report.lReport.bay)) {
			sketch.append(report.lReport.bay).append("跳闸").append("， ");
		}
		if(!xx.isEmpty(report.lReport.fptPhase)) {
			sketch.append(report.lReport.fptPhase).append("相故障").append("， ");
		}
		
		// Any non-empty result other than TRUE reads as a failed reclose.
		if(!xx.isEmpty(report.lReport.result)) {
			sketch.append(report.lReport.result.equals("TRUE") ? "重合成功" : "重合失败").append("， ");
		}
		
		List<Digital> lineDigital = new ArrayList<Digital>();
		for(Digital digital: report.lReport.digitalEvent.digitals) {
			// Only digitals of the local bay count toward whether main protection acted.
			if(digital.bayNo == report.lReport.bayNo) {
				lineDigital.add(digital);
			}
		}
		sketch.append("主保护");
		// Main protection counts as acted when any relay digital of this bay has a TrPhsA, TrPhsB
		// or TrPhsC flag.
		List<Digital> actdigital =findDigital(lineDigital, TYPE_RELAY,FLAG_TRPHSA,FLAG_TRPHSB,FLAG_TRPHSC);
		if(actdigital.size()>0) {
			sketch.append("动作，");
		} else {
			sketch.append("未动作，");
		}
		
		// For example, station S and thisSide 12 add "距离S12公里，"; each side is skipped when empty.
		if(!xx.isEmpty(doubleReport.twoTerminalLocation.thisSide)) {
			sketch.append("距离").append(doubleReport.thisStation).append(doubleReport.twoTerminalLocation.thisSide).append("公里，");
		}
		
		if(!xx.isEmpty(doubleReport.twoTerminalLocation.remoteSide)) {
			sketch.append("距离").append(doubleReport.remoteStation).append(doubleReport.twoTerminalLocation.remoteSide).append("公里。");
		}
		
		return sketch.toString();
		
	}
	
	/**  
	 * 功能描述：获取两端距离百分比  
	 * 
	 * @return
	 */
	@Override
	public String getDistancePercentage() {
		// Share of the line length on the local side: thisSide divided by the sum of both
		// distances.
		float percentage = doubleReport.twoTerminalLocation.thisSide / (doubleReport.twoTerminalLocation.remoteSide + doubleReport.twoTerminalLocation.thisSide);
		// The pattern has no integer digit, so a ratio of 0.25 prints as ".25", a fraction rather
		// than a percent.
		DecimalFormat decimalFormat = new DecimalFormat(".00");
		return decimalFormat.format(percentage);
	}
	
	/**  
	 * 功能描述：为双端测距增加故障定位两端站数据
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
		// distance is the two-ended thisSide value with a kM suffix, not lReport.position.
		locStation.put("distance", doubleReport.twoTerminalLocation.thisSide + "kM");
		locStation.put("faultPhase", report.lReport.fptPhase);
		locStation.put("tripPhase", report.lReport.jptPhase);
		return locStation;
	}
	
	/**  
	 * 功能描述：获取远端站数据  
	 * 
	 * @return
	 */
	@Override
	public JSONObject getFarStation() {
		JSONObject locStation = new JSONObject();
		locStation.put("stationName", report2.lReport.station);
		locStation.put("volPrimary", report2.lReport.primaryU);
		locStation.put("volSecond", report2.lReport.secondaryU);
		locStation.put("iPrimary", report2.lReport.primaryI);
		locStation.put("iSecond", report2.lReport.secondaryI);
		// Mirrors getLocStation, using report2 fields and the remoteSide distance.
		locStation.put("distance", doubleReport.twoTerminalLocation.remoteSide + "kM");
		locStation.put("faultPhase", report2.lReport.fptPhase);
		locStation.put("tripPhase", report2.lReport.jptPhase);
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
		List<Digital> lineDigital = new ArrayList<Digital>();
		List<Digital> lineDigital_2 = new ArrayList<Digital>();
		// Digitals of other bays in each recording are dropped before any matching.
		for(Digital digital : report.lReport.digitalEvent.digitals) {
			if(digital.bayNo == report.lReport.bayNo) {
				lineDigital.add(digital);
			}
		}
		
		for(Digital digital : report2.lReport.digitalEvent.digitals) {
			if(digital.bayNo == report2.lReport.bayNo) {
				lineDigital_2.add(digital);
			}
		}
		
		JSONObject proActionMomentJson = new JSONObject();
		proActionMomentJson.put("moment", MOMENT_1);
		proActionMomentJson.put("locTime", addUnit(report.lReport.relayActTime));
		// Relay flags for the tripped phases; for example, jptPhase "A" gives [TrPhsA, null,
		// null], which limits the events to those phases.
		String[] flagJptPhase = getFlagByJptPhase(report,TYPE_RELAY);
		List<Digital> proActionDigital = findDigital(lineDigital,TYPE_RELAY,flagJptPhase);
		JSONArray events = digitalstoJSONArray(proActionDigital,MOMENT_1,flagJptPhase);
		proActionMomentJson.put("locEvent", events);
		proActionMomentJson.put("farTime", addUnit(report2.lReport.relayActTime));
		String[] flagJptPhase_1 = getFlagByJptPhase(report2,TYPE_RELAY);
		List<Digital> proActionDigital_1 = findDigital(lineDigital_2,TYPE_RELAY,flagJptPhase_1);
		JSONArray events_1 = digitalstoJSONArray(proActionDigital_1,MOMENT_1,flagJptPhase_1);
		proActionMomentJson.put("farEvent", events_1);
		protectAction.add(proActionMomentJson);
		
		JSONObject breakerActionMomentJson = new JSONObject();
		breakerActionMomentJson.put("moment", MOMENT_2);
		breakerActionMomentJson.put("locTime", addUnit(report.lReport.breakerJumpTime));
		// Breaker flags for the same phases, reused for the reclose and second-breaker moments.
		String[] breakFlagJptPhase = getFlagByJptPhase(report,TYPE_BREAKER);
		List<Digital> breakerActionDigital = findDigital(lineDigital,TYPE_BREAKER,breakFlagJptPhase);
		JSONArray events2 = digitalstoJSONArray(breakerActionDigital,MOMENT_2,breakFlagJptPhase);
		breakerActionMomentJson.put("locEvent", events2);
		breakerActionMomentJson.put("farTime", addUnit(report2.lReport.breakerJumpTime));
		String[] breakFlagJptPhase_1 = getFlagByJptPhase(report2,TYPE_BREAKER);
		List<Digital> breakerActionDigital_1 = findDigital(lineDigital_2,TYPE_BREAKER,breakFlagJptPhase_1);
		JSONArray events2_1 = digitalstoJSONArray(breakerActionDigital_1,MOMENT_2,breakFlagJptPhase_1);
		breakerActionMomentJson.put("farEvent", events2_1);
		protectAction.add(breakerActionMomentJson);
		
		JSONObject reclosingActionMomentJson = new JSONObject();
		reclosingActionMomentJson.put("moment", MOMENT_3);
		reclosingActionMomentJson.put("locTime", addUnit(report.lReport.chzTime));
		// Reclose events are relay digitals flagged RecOpCls; MOMENT_3 always reads the first act
		// time, so the breaker flags passed do not change the output.
		List<Digital> reclosingActionDigital = findDigital(lineDigital,TYPE_RELAY,FLAG_RECOPCLS);
		JSONArray events3 = digitalstoJSONArray(reclosingActionDigital,MOMENT_3,breakFlagJptPhase);
		reclosingActionMomentJson.put("locEvent", events3);
		reclosingActionMomentJson.put("farTime", addUnit(report2.lReport.chzTime));
		List<Digital> reclosingActionDigital_1 = findDigital(lineDigital_2,TYPE_RELAY,FLAG_RECOPCLS);
		JSONArray events3_1 = digitalstoJSONArray(reclosingActionDigital_1,MOMENT_3,breakFlagJptPhase_1);
		reclosingActionMomentJson.put("farEvent", events3_1);
		protectAction.add(reclosingActionMomentJson);
		
		// The second trip and breaker moments are added only when the local result is non-empty
		// and not TRUE, giving five entries instead of three.
		if(report.lReport.result != null && !"".equals(report.lReport.result) && !"TRUE".equals(report.lReport.result)) {
			
			JSONObject proAgainActionMomentJson = new JSONObject();
			proAgainActionMomentJson.put("moment", MOMENT_4);
			proAgainActionMomentJson.put("locTime", addUnit(report.lReport.relayActAgainTime));
			// OpTP relay digitals are preferred; when none exist, the three TrPhs flags are used
			// instead.
			List<Digital> proAgainActionDigital = findDigital(lineDigital,TYPE_RELAY,FLAG_OPTP);
			if(proAgainActionDigital.size() <= 0) {
				proAgainActionDigital = findDigital(lineDigital, TYPE_RELAY,FLAG_TRPHSA,FLAG_TRPHSB,FLAG_TRPHSC);
			}
			// With MOMENT_4, a digital whose flag is among the tripped relay flags uses its third
			// act time; OpTP is never in that set, so it uses the first.
			JSONArray events4 = digitalstoJSONArray(proAgainActionDigital,MOMENT_4,flagJptPhase);
			proAgainActionMomentJson.put("locEvent", events4);
			proAgainActionMomentJson.put("farTime", addUnit(report2.lReport.relayActAgainTime));
			List<Digital> proAgainActionDigital_1 = findDigital(lineDigital_2,TYPE_RELAY,FLAG_OPTP);
			if(proAgainActionDigital_1.size() <= 0) {
				proAgainActionDigital_1 = findDigital(lineDigital_2, TYPE_RELAY,FLAG_TRPHSA,FLAG_TRPHSB,FLAG_TRPHSC);
			}
			JSONArray events4_1 = digitalstoJSONArray(proAgainActionDigital_1,MOMENT_4,flagJptPhase_1);
			proAgainActionMomentJson.put("farEvent", events4_1);
			protectAction.add(proAgainActionMomentJson);
			
			JSONObject breakerAgainActionMomentJson = new JSONObject();
			breakerAgainActionMomentJson.put("moment", MOMENT_5);
			breakerAgainActionMomentJson.put("locTime", addUnit(report.lReport.breakerJumpAgainTime));
			// All six per-phase HWJ and TWJ flags are searched regardless of trip phase; those
			// matching breakFlagJptPhase read their third act time, the rest the first.
			List<Digital> breakerAgainActionDigital = findDigital(lineDigital,TYPE_BREAKER,FLAG_HWJPhsA,FLAG_HWJPhsB,FLAG_HWJPhsC,FLAG_TWJPhsA,
									FLAG_TWJPhsB,FLAG_TWJPhsC);
			JSONArray events5 = digitalstoJSONArray(breakerAgainActionDigital,MOMENT_5,breakFlagJptPhase);
			breakerAgainActionMomentJson.put("locEvent", events5);
			breakerAgainActionMomentJson.put("farTime", addUnit(report2.lReport.breakerJumpAgainTime));
			List<Digital> breakerAgainActionDigital_1 = findDigital(lineDigital_2,TYPE_BREAKER,FLAG_HWJPhsA,FLAG_HWJPhsB
					,FLAG_HWJPhsC,FLAG_TWJPhsA,FLAG_TWJPhsB,FLAG_TWJPhsC);
			JSONArray events5_1 = digitalstoJSONArray(breakerAgainActionDigital_1,MOMENT_5,breakFlagJptPhase_1);
			breakerAgainActionMomentJson.put("farEvent", events5_1);
			protectAction.add(breakerAgainActionMomentJson);
			
		}
		
		return protectAction;
	}
	
	/**  
	 * 功能描述：获取远端重合闸结果  
	 * 
	 * @return
	 */
	@Override
	public String getFaultFarResult() {
		// Only a far-end result of TRUE counts as success; null or empty also reads as failure.
		return "TRUE".equals(report2.lReport.result) ? "重合成功" : "重合失败";
	}
	
	/**  
	 * 功能描述：获取远端故障参数  
	 * 
	 * @return
	 */
	@Override
	public JSONArray getfaultFarParam() {
		// Delegates to getfaultParam with the far end's faultUChange.
		return getfaultParam(report2.lReport.faultUChange);
	}
	
}
