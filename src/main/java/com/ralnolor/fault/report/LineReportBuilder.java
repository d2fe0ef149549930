/*
 * Turns the line fault report in the adapter's lReport into the parts of a line fault summary: a
 * one-line event text, local station values, a list of protection action moments, the reclose
 * outcome text and per-bay voltage parameters. Most methods read report.lReport directly, so the
 * adapter must have been built from a line report. Action moments come from the report's digitals,
 * filtered to this bay and matched on type and flag constants inherited from the base builder. The
 * methods share no state beyond the report and can be called in any order.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eova.utils.utils.xx;
import com.velvilix.stardfile.parser.model.report.Digital;
import com.velvilix.stardfile.parser.model.report.VoltageChannelChn;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路故障解析
 *
 */
public class LineReportBuilder extends BaseReportBuilder {
	public LineReportBuilder(ReportAdapter content) {
		super(content);
	}

	@Override
	public String getEventSketch() {
		StringBuffer sketch = new StringBuffer();
		if (!xx.isEmpty(report.lReport.faultTime)) {
			sketch.append(delSuffix(report.lReport.faultTime)).append(" ");
		}
		if (!xx.isEmpty(report.lReport.bay)) {
			sketch.append(report.lReport.bay).append("跳闸").append(", ");
		}
		if (!xx.isEmpty(report.lReport.fptPhase)) {
			sketch.append(report.lReport.fptPhase).append("相故障").append(", ");
		}
		if (!xx.isEmpty(report.lReport.result)) {
			// Any non-empty result other than exactly "TRUE" reads as a failed reclose here,
			// unlike getFaultLocResult, which also has a third outcome.
			sketch.append(report.lReport.result.equals("TRUE") ? "重合成功" : "重合失败").append(", ");
		}
		List<Digital> lineDigital = new ArrayList<>();
		// Only digitals of the report's own bay are kept, so events of other bays in the same
		// recording don't count for this line. bayNo must be non-null because it is unboxed.
		for (Digital digital : report.lReport.digitalEvent.digitals) {
			if (digital.bayNo == report.lReport.bayNo) {
				lineDigital.add(digital);
			}
		}
		sketch.append("主保护");
		// Main protection counts as acted when any relay digital of this bay carries one of the
		// three per-phase trip flags.
		List<Digital> actdigital = findDigital(lineDigital, TYPE_RELAY, FLAG_TRPHSA, FLAG_TRPHSB, FLAG_TRPHSC);
		if (actdigital.size() > 0) {
			sketch.append("动作,");
		} else {
			sketch.append("未动作,");
		}
		if (!xx.isEmpty(report.lReport.position)) {
			sketch.append("测距:").append(report.lReport.position);
		}
		return sketch.toString();
	}

	@Override
	public JSONObject getLocStation() {
		// Values are copied without formatting, and distance is the same position string used in
		// the event text.
		JSONObject locStation = new JSONObject();
		locStation.put("stationName", report.lReport.station);
		locStation.put("volPrimary", report.lReport.primaryU);
		locStation.put("volSecond", report.lReport.secondaryU);
		locStation.put("iPrimary", report.lReport.primaryI);
		locStation.put("iSecond", report.lReport.secondaryI);
		locStation.put("distance", report.lReport.position);
		locStation.put("faultPhase", report.lReport.fptPhase);
		locStation.put("tripPhase", report.lReport.jptPhase);
		return locStation;
	}

	@Override
	public JSONObject getFarStation() {
		// Line reports have no far-station section, so callers get null.
		return null;
	}

	@Override
	public JSONArray getProtectAction() {
		JSONArray protectAction = new JSONArray();
		List<Digital> lineDigital = new ArrayList<>();
		for (Digital digital : report.lReport.digitalEvent.digitals) {
			if (digital.bayNo == report.lReport.bayNo) {
				lineDigital.add(digital);
			}
		}
		boolean flag = false;
		String[] breakFlagJptPhase = getFlagByJptPhase(report, TYPE_BREAKER);
		String[] flagJptPhase = getFlagByJptPhase(report, TYPE_RELAY);
		// An empty relayActTime means no protection moment. Only the empty string counts as absent
		// here.
		if (!"".equals(report.lReport.relayActTime)) {
			JSONObject proActionMomentJson = new JSONObject();
			proActionMomentJson.put("moment", MOMENT_1);
			proActionMomentJson.put("locTime", addUnit(report.lReport.relayActTime));
			List<Digital> proActionDigital = findDigital(lineDigital, TYPE_RELAY, flagJptPhase);
			// When no phase-trip relay digital matches, OpTP digitals are used, and flag is set
			// when there are any. This suppresses the reclose and repeat-trip entries below.
			if (proActionDigital.size() <= 0) {
				proActionDigital = findDigital(lineDigital, TYPE_RELAY, FLAG_OPTP);
				if (proActionDigital.size() > 0) {
					flag = true;
				}
			}
			JSONArray events = digitalstoJSONArray(proActionDigital, MOMENT_1, flagJptPhase);
			proActionMomentJson.put("locEvent", events);
			protectAction.add(proActionMomentJson);
		}
		if (!"".equals(report.lReport.breakerJumpTime)) {
			JSONObject breakerActionMomentJson = new JSONObject();
			breakerActionMomentJson.put("moment", MOMENT_2);
			breakerActionMomentJson.put("locTime", addUnit(report.lReport.breakerJumpTime));
			// Breaker events are matched against the flags derived from the trip phase for the
			// breaker type, not the relay flags.
			List<Digital> breakerActionDigital = findDigital(lineDigital, TYPE_BREAKER, breakFlagJptPhase);
			JSONArray events2 = digitalstoJSONArray(breakerActionDigital, MOMENT_2, breakFlagJptPhase);
			breakerActionMomentJson.put("locEvent", events2);
			protectAction.add(breakerActionMomentJson);
		}
		if (!flag) {
			JSONObject reclosingActionMomentJson = new JSONObject();
			reclosingActionMomentJson.put("moment", MOMENT_3);
			reclosingActionMomentJson.put("locTime", addUnit(report.lReport.chzTime));
			List<Digital> reclosingActionDigital = findDigital(lineDigital, TYPE_RELAY, FLAG_RECOPCLS);
			// The reclose moment is dropped only when there is neither a reclose time nor a
			// reclose digital. If just one of them is present, the moment is still emitted.
			if ("".equals(report.lReport.chzTime) && reclosingActionDigital.size() == 0) {
			} else {
				JSONArray events3 = digitalstoJSONArray(reclosingActionDigital, MOMENT_3, breakFlagJptPhase);
				reclosingActionMomentJson.put("locEvent", events3);
				protectAction.add(reclosingActionMomentJson);
			}
			// Repeat moments are considered only when the reclose did not succeed, and a null
			// result also enters this branch.
			if (!"TRUE".equals(report.lReport.result)) {
				JSONObject proAgainActionMomentJson = new JSONObject();
				proAgainActionMomentJson.put("moment", MOMENT_4);
				proAgainActionMomentJson.put("locTime", addUnit(report.lReport.relayActAgainTime));
				// Unlike moment 1, OpTP digitals are preferred here, and the per-phase trip flags
				// are the fallback.
				List<Digital> proAgainActionDigital = findDigital(lineDigital, TYPE_RELAY, FLAG_OPTP);
				if (proAgainActionDigital.size() <= 0) {
					proAgainActionDigital = findDigital(lineDigital, TYPE_RELAY, FLAG_TRPHSA, FLAG_TRPHSB, FLAG_TRPHSC);
				}
				if (proAgainActionDigital.size() == 0) {
				} else {
					// Moment 4 needs both matching digitals and a non-empty relayActAgainTime.
					if (!"".equals(report.lReport.relayActAgainTime)) {
						JSONArray events4 = digitalstoJSONArray(proAgainActionDigital, MOMENT_4, flagJptPhase);
						proAgainActionMomentJson.put("locEvent", events4);
						protectAction.add(proAgainActionMomentJson);
					}
				}
				JSONObject breakerAgainActionMomentJson = new JSONObject();
				breakerAgainActionMomentJson.put("moment", MOMENT_5);
				breakerAgainActionMomentJson.put("locTime", addUnit(report.lReport.breakerJumpAgainTime));
				// Matches any of the six HWJ and TWJ per-phase flags rather than the flags derived
				// from the trip phase.
				List<Digital> breakerAgainActionDigital = findDigital(lineDigital, TYPE_BREAKER, FLAG_HWJPhsA, FLAG_HWJPhsB,
						FLAG_HWJPhsC, FLAG_TWJPhsA, FLAG_TWJPhsB, FLAG_TWJPhsC);
				if (breakerAgainActionDigital.size() == 0) {
				} else {
					if (!"".equals(report.lReport.breakerJumpAgainTime)) {
						JSONArray events5 = digitalstoJSONArray(breakerAgainActionDigital, MOMENT_5,
								breakFlagJptPhase);
						breakerAgainActionMomentJson.put("locEvent", events5);
						protectAction.add(breakerAgainActionMomentJson);
					}
				}
			}
		}
		return protectAction;
	}

	@Override
	public String getFaultLocResult() {
		// Switching on a null result throws NullPointerException, and any value other than TRUE or
		// FALSE yields 结束.
		switch (report.lReport.result) {
		case "TRUE":
			return "重合成功";
		case "FALSE":
			return "重合失败";
		default:
			return "结束";
		}
	}

	@Override
	public JSONArray getfaultLocParam() {
		return getfaultParam(report.lReport.faultUChange);
	}

	/**
	 * Groups consecutive channels by bay name into one object per bay, holding before, after and
	 * rate for each phase. A group is kept only if it has all of A, B and C; for example, bay X
	 * with A, B, C followed by bay Y with A, B gives one entry, for X. A bay that reappears after
	 * another bay starts a new group, and a repeated phase within a group replaces the earlier
	 * one.
	 */
	protected JSONArray getfaultParam(List<VoltageChannelChn> voltageChannelChn) {
		JSONArray faultLocParam = new JSONArray();
		JSONObject busParam = null;
		String bayName = "";
		for (VoltageChannelChn voltageChannel : voltageChannelChn) {
			// A change of bay name closes the current group, which is added only when it is
			// complete.
			if ("".equals(bayName) || !bayName.equals(voltageChannel.getBayName())) {
				if (busParam != null && busParam.get("phaseA") != null && busParam.get("phaseB") != null
						&& busParam.get("phaseC") != null) {
					faultLocParam.add(busParam);
				}
				bayName = voltageChannel.getBayName();
				busParam = new JSONObject();

				busParam.put("deviceName", bayName);
			}
			// Phases other than A, B and C are ignored.
			switch (voltageChannel.getPhase()) {
			case "A":
				JSONObject phaseA = new JSONObject();
				// Stripping ASCII letters drops unit text, so "57.7V" becomes "57.7".
				phaseA.put("before", voltageChannel.getCyc1Before().replaceAll("[a-zA-Z]", ""));
				phaseA.put("after", voltageChannel.getCyc1After().replaceAll("[a-zA-Z]", ""));
				phaseA.put("rate", voltageChannel.getPercentage().replaceAll("[a-zA-Z]", ""));
				busParam.put("phaseA", phaseA);
				break;
			case "B":
				JSONObject phaseB = new JSONObject();
				phaseB.put("before", voltageChannel.getCyc1Before().replaceAll("[a-zA-Z]", ""));
				phaseB.put("after", voltageChannel.getCyc1After().replaceAll("[a-zA-Z]", ""));
				phaseB.put("rate", voltageChannel.getPercentage().replaceAll("[a-zA-Z]", ""));
				busParam.put("phaseB", phaseB);
				break;
			case "C":
				JSONObject phaseC = new JSONObject();
				phaseC.put("before", voltageChannel.getCyc1Before().replaceAll("[a-zA-Z]", ""));
				phaseC.put("after", voltageChannel.getCyc1After().replaceAll("[a-zA-Z]", ""));
				phaseC.put("rate", voltageChannel.getPercentage().replaceAll("[a-zA-Z]", ""));
				busParam.put("phaseC", phaseC);
				break;
			}
		}
		// Flushes the last group, because no later bay change inside the loop closes it.
		if (busParam != null && busParam.get("phaseA") != null && busParam.get("phaseB") != null
				&& busParam.get("phaseC") != null) {
			faultLocParam.add(busParam);
		}
		return faultLocParam;
	}
}
