/*
 * Drives FaultReportParser and the double-ended line builder with XML from ReportXml, then checks
 * the JSON they return. The checks cover fault type, event sentence, per-end parameters and the
 * protectAction list of moments. parse picks a director from the XML. parseDouble pairs two parsed
 * LineFaultReports with a DoubleReport of fixed station names and distances 30 and 70. The tests
 * cover bus, transformer and line reports, choice of the tripped phase, reclose outcomes and an
 * unknown bay type.
 */
package com.ralnolor.fault.report;

import static com.ralnolor.main.ReportXml.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralnolor.main.FaultReportParser;
import com.velvilix.stardfile.parser.model.doublereport.DoubleReport;
import com.velvilix.stardfile.parser.model.doublereport.TwoTerminalLocation;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;

import org.junit.Test;

public class ReportParserTest {

	/**
	 * getDirector chooses the parser from the XML text alone, as the last test relies on.
	 */
	private static JSONObject parse(String xml) {
		return FaultReportParser.getDirector(xml).parseReport();
	}

	@Test
	public void parsesBusReport() {
		// An empty result and no RECLOSE digital; the expected output has only the relay and
		// breaker moments and no faultLocResult key.
		JSONObject rst = parse(lineReport("Bus", "东郊变", "ABC", "", TRIP_A, TWJ_A, OTHER_BAY));
		assertEquals("Bus", rst.getString("faultType"));
		// The sentence drops the fractional seconds of faultTime and ends with a trailing space.
		assertEquals("2026-12-01 10:15:30 220kV东西线跳闸, A相故障。 ", rst.getString("faultEvent"));
		assertEquals("ABC", rst.getJSONObject("locStation").getString("tripPhase"));
		JSONArray actions = rst.getJSONArray("protectAction");
		assertEquals(2, actions.size());
		// a bus report takes the relays of every bay
		assertEquals("[\"A相跳闸 15.0ms\",\"其他间隔跳闸 16.0ms\"]", actions.getJSONObject(0).getString("locEvent"));
		// Only TWJ_A's first action, 48, appears here, not 830 or 940.
		assertEquals("[\"A相跳位 48.0ms\"]", actions.getJSONObject(1).getString("locEvent"));
		assertFalse(rst.containsKey("faultLocResult"));
	}

	@Test
	public void parsesTransformerReport() {
		// Written inline because lineReport only writes line fields. It mixes a bay-7 relay and
		// breaker with a bay-8 breaker.
		String xml = "<report><bayType>Transformer</bayType><faultTime>2026-12-03 12:00:00.250</faultTime>"
				+ "<station>东郊变</station><bay>1号主变</bay><bayNo>7</bayNo><relayActTime>20</relayActTime>"
				+ "<hBreakerJumpTime>52.0</hBreakerJumpTime><mBreakerJumpTime>48.5</mBreakerJumpTime>"
				+ "<lBreakerJumpTime>50</lBreakerJumpTime><difIPrimaryC>1.3kA</difIPrimaryC><difISecodaryC>1.1A</difISecodaryC>"
				+ "<hPrimaryI>2.0kA</hPrimaryI><lPrimaryI>9.0kA</lPrimaryI><lSecondaryI>4.5A</lSecondaryI>"
				+ "<lPrimaryU>30kV</lPrimaryU><lSecondaryU>88V</lSecondaryU><digitalEvent>"
				+ digital("差动保护动作", "Relay", "OpTP", 7, 20) + digital("中压侧跳位", "Breaker", "TWJ", 7, 48.5)
				+ digital("其他跳位", "Breaker", "TWJ", 8, 49) + "</digitalEvent></report>";
		JSONObject rst = parse(xml);
		assertEquals("Transformer", rst.getString("faultType"));
		// The fractional seconds .250 of faultTime are dropped.
		assertEquals("2026-12-03 12:00:00 1号主变跳闸。 ", rst.getString("faultEvent"));
		JSONObject param = rst.getJSONObject("faultParam");
		assertEquals("东郊变", param.getString("stationName"));
		assertEquals("1.1A", param.getJSONObject("differentialCurrent").getString("phC_s"));
		// The h side fills the phA slots and the l side the phC slots, as the hPrimaryI and
		// lPrimaryI checks show.
		assertEquals("2.0kA", param.getJSONObject("faultCurrent").getString("phA_p"));
		assertEquals("9.0kA", param.getJSONObject("faultCurrent").getString("phC_p"));
		assertEquals("4.5A", param.getJSONObject("faultCurrent").getString("phC_s"));
		assertEquals("30kV", param.getJSONObject("faultVol").getString("phC_p"));
		JSONArray actions = rst.getJSONArray("protectAction");
		assertEquals("[\"差动保护动作 20.0ms\"]", actions.getJSONObject(0).getString("locEvent"));
		// the earliest of the three sides' breaker times, and only this bay's breakers
		assertEquals("48.5ms", actions.getJSONObject(1).getString("locTime"));
		assertEquals("[\"中压侧跳位 48.5ms\"]", actions.getJSONObject(1).getString("locEvent"));
	}

	/**
	 * thisSide 30 and remoteSide 70 give the expected 30.0kM, 70.0kM and a distancePercentage of
	 * ".30", that is 30 / (30 + 70).
	 */
	private static JSONObject parseDouble(LineFaultReport local, LineFaultReport remote) {
		DoubleReport doubleReport = new DoubleReport();
		doubleReport.thisStation = "东郊变";
		doubleReport.remoteStation = "西郊变";
		doubleReport.twoTerminalLocation = new TwoTerminalLocation();
		doubleReport.twoTerminalLocation.thisSide = 30f;
		doubleReport.twoTerminalLocation.remoteSide = 70f;
		// The local end's adapter is passed first, the remote end's second.
		return new DoubleLineReportParserDirector(new DoubleLineReportBuilder(new ReportAdapter(local),
				new ReportAdapter(remote), doubleReport)).parseReport();
	}

	@Test
	public void parsesDoubleLineReport() {
		// The local end tripped phase A and failed to reclose (result FALSE). The remote end
		// reclosed (TRUE) and has no breaker digital.
		LineFaultReport local = LineFaultReport.xml2class(lineReport("Line", "东郊变", "A", "FALSE", TRIP_A, TWJ_A, RECLOSE));
		LineFaultReport remote = LineFaultReport.xml2class(lineReport("Line", "西郊变", "A", "TRUE", TRIP_A, RECLOSE));
		JSONObject rst = parseDouble(local, remote);

		assertEquals("double_report", rst.getString("faultType"));
		// The double-ended sentence uses full-width commas and names both distances instead of the
		// measured position.
		assertEquals("2026-12-01 10:15:30 220kV东西线跳闸， A相故障， 重合失败， 主保护动作，距离东郊变30.0公里，距离西郊变70.0公里。",
				rst.getString("faultEvent"));
		assertEquals("30.0kM", rst.getJSONObject("locStation").getString("distance"));
		assertEquals("西郊变", rst.getJSONObject("farStation").getString("stationName"));
		assertEquals("70.0kM", rst.getJSONObject("farStation").getString("distance"));
		assertEquals("重合失败", rst.getString("faultLocResult"));
		assertEquals("重合成功", rst.getString("faultFarResult"));
		// The remote XML's three faultUChange entries, all with one bay name, give a single entry
		// here.
		assertEquals(1, rst.getJSONArray("faultFarParams").size());
		assertEquals(".30", rst.getString("distancePercentage"));
		// the local result decides the re-trip moments, which read the tripped phase's third action
		JSONArray actions = rst.getJSONArray("protectAction");
		// The five moments are relay, breaker, reclose, re-trip relay and re-trip breaker.
		assertEquals(5, actions.size());
		assertEquals("[\"A相跳闸 905.0ms\"]", actions.getJSONObject(3).getString("locEvent"));
		// The remote TRIP_A's third action, 905, shows as farEvent even though the remote end
		// reclosed.
		assertEquals("[\"A相跳闸 905.0ms\"]", actions.getJSONObject(3).getString("farEvent"));
		assertEquals("[\"A相跳位 940.0ms\"]", actions.getJSONObject(4).getString("locEvent"));
	}

	@Test
	public void doubleLineReportWithoutTripPhase() {
		// A null jptPhase leaves the element out, so the parsed field stays null.
		LineFaultReport local = LineFaultReport.xml2class(lineReport("Line", "东郊变", null, "TRUE", TRIP_A, TWJ_A));
		LineFaultReport remote = LineFaultReport.xml2class(lineReport("Line", "西郊变", "A", "TRUE", TRIP_A, TWJ_A));
		JSONObject rst = parseDouble(local, remote);
		// no tripped phase selects no relay or breaker digitals at that end
		JSONObject relay = rst.getJSONArray("protectAction").getJSONObject(0);
		// get returns null whether the key is absent or set to null, while the far end, with phase
		// A, still lists its relay.
		assertNull(relay.get("locEvent"));
		assertEquals("[\"A相跳闸 15.0ms\"]", relay.getString("farEvent"));
	}

	@Test
	public void tripPhaseChoosesRelaysAndReTripActions() {
		// A B-phase relay with actions at 14, 61 and 906 ms sits beside TRIP_A; the report trips
		// phase B and fails to reclose.
		String tripB = digital("B相跳闸", "Relay", "TrPhsB", 3, 14, 61, 906);
		JSONArray actions = parse(lineReport("Line", "东郊变", "B", "FALSE", TRIP_A, tripB, RECLOSE))
				.getJSONArray("protectAction");
		// TRIP_A is left out of the first trip because the report trips phase B, not A.
		assertEquals("[\"B相跳闸 14.0ms\"]", actions.getJSONObject(0).getString("locEvent"));
		// every phase's relay re-trips, but only the tripped phase reads its third action
		assertEquals("[\"A相跳闸 15.0ms\",\"B相跳闸 906.0ms\"]", actions.getJSONObject(3).getString("locEvent"));
	}

	@Test
	public void opTpTripDropsRecloseAndReTrip() {
		// An OpTP relay replaces TRIP_A. The list shrinks to two moments although the result is
		// FALSE and RECLOSE is present.
		String opTp = digital("三跳", "Relay", "OpTP", 3, 15);
		JSONArray actions = parse(lineReport("Line", "东郊变", "A", "FALSE", opTp, TWJ_A, RECLOSE))
				.getJSONArray("protectAction");
		assertEquals(2, actions.size());
		// The OpTP relay is listed though the trip phase is A and no TrPhsA relay exists.
		assertEquals("[\"三跳 15.0ms\"]", actions.getJSONObject(0).getString("locEvent"));
	}

	@Test
	public void successfulRecloseHasNoReTrip() {
		// With result TRUE the list ends after the reclose moment.
		JSONArray actions = parse(lineReport("Line", "东郊变", "A", "TRUE", TRIP_A, TWJ_A, RECLOSE))
				.getJSONArray("protectAction");
		assertEquals(3, actions.size());
	}

	@Test
	public void unknownBayTypeIsReadAsLine() {
		// "Reactor" matches none of Bus, Line or Transformer in BayTypeOfReport.
		JSONObject rst = parse(lineReport("Reactor", "东郊变", "A", "TRUE", TRIP_A));
		assertEquals("Line", rst.getString("faultType"));
		// Result TRUE gives the reclose-success text.
		assertEquals("重合成功", rst.getString("faultLocResult"));
	}

}
