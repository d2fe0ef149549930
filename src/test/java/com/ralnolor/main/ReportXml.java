/*
 * Builds report XML for the tests by plain string concatenation. digital writes one digitals
 * element with one digitalActs per time. lineReport wraps given digitals in a bay-3 line report
 * with fixed times, a position and three per-phase voltage changes. Text is not escaped, so names
 * must not contain XML markup characters.
 */
package com.ralnolor.main;

/**
 * Builds the report XML that the tests read.
 */
public class ReportXml {

	/**
	 * The shared digitals: a phase-A trip relay and a phase-A breaker in bay 3 with three actions
	 * each, the reclose relay, and a bay-4 relay for bay-filtering checks.
	 */
	public static final String TRIP_A = digital("A相跳闸", "Relay", "TrPhsA", 3, 15, 60, 905);
	public static final String TWJ_A = digital("A相跳位", "Breaker", "TWJPhsA", 3, 48, 830, 940);
	public static final String RECLOSE = digital("重合闸出口", "Relay", "RecOpCls", 3, 820);
	public static final String OTHER_BAY = digital("其他间隔跳闸", "Relay", "TrPhsA", 4, 16);

	public static String digital(String name, String type, String flag, int bayNo, double... times) {
		StringBuilder s = new StringBuilder("<digitals><name>" + name + "</name><type>" + type + "</type><flag>" + flag
				+ "</flag><bayNo>" + bayNo + "</bayNo>");
		for (double time : times) {
			// Appended as a double, so 15 is written 15.0.
			s.append("<digitalActs><time>").append(time).append("</time></digitalActs>");
		}
		return s.append("</digitals>").toString();
	}

	/** A bay-3 line report of 东西线, with its voltage change on 220kV I母. */
	public static String lineReport(String bayType, String station, String jptPhase, String result, String... digitals) {
		// bayType is an element LineFaultReport has no field for, so JAXB skips it there while
		// BayTypeOfReport reads it. A null jptPhase leaves that element out.
		StringBuilder s = new StringBuilder("<report><bayType>" + bayType + "</bayType>"
				+ "<faultTime>2026-12-01 10:15:30.123</faultTime><station>" + station + "</station>"
				+ "<bay>220kV东西线</bay><bayNo>3</bayNo><fptPhase>A</fptPhase>"
				+ (jptPhase == null ? "" : "<jptPhase>" + jptPhase + "</jptPhase>") + "<result>" + result + "</result><position>12.5km</position><primaryU>120.3kV</primaryU>"
				+ "<relayActTime>15</relayActTime><breakerJumpTime>48</breakerJumpTime><chzTime>820</chzTime>"
				+ "<relayActAgainTime>905</relayActAgainTime><breakerJumpAgainTime>940</breakerJumpAgainTime><digitalEvent>");
		for (String digital : digitals) {
			s.append(digital);
		}
		s.append("</digitalEvent>");
		for (String phase : new String[] { "A", "B", "C" }) {
			s.append("<faultUChange><bayName>220kV I母</bayName><phase>").append(phase)
					.append("</phase><cyc1Before>57.7kV</cyc1Before><cyc1After>30.1kV</cyc1After><percentage>52.2</percentage></faultUChange>");
		}
		return s.append("</report>").toString();
	}

}
