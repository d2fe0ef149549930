/*
 * Runs ReadXML end to end on files in a JUnit temporary folder. read turns a report XML file into
 * a JSON string. showWave takes a COMTRADE directory and a JSON array of channel numbers and
 * returns the selected channels as JSON text. One ASCII and one BINARY recording are written byte
 * by byte so each decoded value can be checked. A missing file and an empty folder are also
 * covered.
 */
package com.ralnolor.main;

import static com.ralnolor.main.ReportXml.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadXMLTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent folders are made first, so names such as asc/REC1.CFG land in a subfolder that
	 * showWave is then pointed at.
	 */
	private File write(String name, byte[] content) throws IOException {
		File file = new File(tmp.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
		return file;
	}

	@Test
	public void readsLineReport() throws IOException {
		// OTHER_BAY adds a bay-4 trip relay that the expected relay moment leaves out.
		File file = write("line.xml", lineReport("Line", "东郊变", "A", "FALSE", TRIP_A, TWJ_A, RECLOSE, OTHER_BAY)
				.getBytes(StandardCharsets.UTF_8));
		JSONObject rst = JSON.parseObject(ReadXML.read(file.getPath()));
		assertEquals("Line", rst.getString("faultType"));
		assertEquals("220kV东西线故障报告", rst.getString("title"));
		// The single-ended sentence drops the fractional seconds of faultTime and ends with the
		// position text 12.5km.
		assertEquals("2026-12-01 10:15:30 220kV东西线跳闸, A相故障, 重合失败, 主保护动作,测距:12.5km", rst.getString("faultEvent"));
		assertEquals("东郊变", rst.getJSONObject("locStation").getString("stationName"));
		assertEquals("重合失败", rst.getString("faultLocResult"));
		// Voltages come back without units: cyc1After "30.1kV" gives after "30.1".
		assertEquals("30.1", rst.getJSONArray("faultLocParams").getJSONObject(0).getJSONObject("phaseC").getString("after"));
		JSONArray actions = rst.getJSONArray("protectAction");
		assertEquals(5, actions.size());
		// the other bay's trip is left out; the re-trip moments read the tripped phase's third action
		assertEquals("[\"A相跳闸 15.0ms\"]", actions.getJSONObject(0).getString("locEvent"));
		assertEquals("[\"A相跳位 48.0ms\"]", actions.getJSONObject(1).getString("locEvent"));
		assertEquals("[\"重合闸出口 820.0ms\"]", actions.getJSONObject(2).getString("locEvent"));
		assertEquals("[\"A相跳闸 905.0ms\"]", actions.getJSONObject(3).getString("locEvent"));
		assertEquals("断路器再次分时刻", actions.getJSONObject(4).getString("moment"));
		// Taken from breakerJumpAgainTime "940" in the report.
		assertEquals("940ms", actions.getJSONObject(4).getString("locTime"));
		assertEquals("[\"A相跳位 940.0ms\"]", actions.getJSONObject(4).getString("locEvent"));
	}

	@Test
	public void missingInputsGiveNull() {
		// A missing XML file gives a null reference, not an exception.
		assertNull(ReadXML.read(new File(tmp.getRoot(), "none.xml").getPath()));
		// A folder with no cfg gives the text "null", not a null reference.
		assertEquals("null", ReadXML.showWave(tmp.getRoot().getPath(), null));
	}

	/**
	 * A ten-column analog line with multiplier 0.01, offset 0, skew 0 and no primary, secondary or
	 * PS columns; tests append those where needed.
	 */
	private static final String ANALOGS = "1,Ua,A,东西线,kV,0.01,0,0,-32767,32767";

	@Test
	public void showsAsciiWaveSelection() throws IOException {
		// Revision 1999, so the final line, 2, is read as timemult. The lines are: header, counts
		// 4,3A,1D, three analogs, one digital, frequency 50, one rate line, 1000 Hz ending at
		// sample 3, two timestamps, ASCII, timemult.
		String cfg = "东郊变,REC-1,1999\n4,3A,1D\n" + ANALOGS + ",220,0.1,P\n2,Ub,B,东西线,kV,0.01,0,0,-32767,32767,220,0.1,P\n"
				+ "3,Ia,A,东西线,A,0.5,0.1,2,-32767,32767,1200,1,S\n1,TrPhsA,,,0\n50\n1\n1000,3\n"
				+ "01/12/2026,10:15:30.000000\n01/12/2026,10:15:30.002000\nASCII\n2\n";
		write("asc/REC1.CFG", cfg.getBytes(StandardCharsets.UTF_8));
		// Upper-case CFG with lower-case dat exercises the case-insensitive match. Each CRLF row
		// holds sample number, timestamp, three analogs and one digital.
		write("asc/rec1.dat", "1,0,100,-5,7,0\r\n2,500,-300,-6,-40,1\r\n3,1000,200,-7,9,1\r\n".getBytes(StandardCharsets.US_ASCII));

		// [2,0,9] selects Ia then Ua in that order; 9 is out of range and dropped.
		JSONObject rst = JSON.parseObject(ReadXML.showWave(new File(tmp.getRoot(), "asc").getPath(), "[2,0,9]"));
		JSONArray chns = rst.getJSONArray("chnInfo");
		assertEquals(2, chns.size());
		JSONObject ia = chns.getJSONObject(0);
		assertEquals(2, ia.getIntValue("chn_no"));
		assertEquals("Ia", ia.getString("chn_name"));
		// Ia's raw values 7, -40 and 9 give 40 by absolute value.
		assertEquals(40, ia.getIntValue("chn_max"));
		assertEquals("[7,-40,9]", ia.getString("chn_pos"));
		assertEquals("S", ia.getString("ps"));
		assertEquals(1200f, ia.getFloatValue("ptct"), 0f);
		assertEquals(2f, ia.getFloatValue("skew"), 0f);
		assertEquals("Ua", chns.getJSONObject(1).getString("chn_name"));
		// 220 / 0.1 is about 2200; the tolerance covers 0.1 not being exact in float.
		assertEquals(2200f, chns.getJSONObject(1).getFloatValue("ptct"), 0.01f);
		// Statuses follow cfg order: Ua and Ia selected, Ub not.
		assertEquals("[\"1\",\"0\",\"1\"]", JSON.toJSONString(rst.getJSONArray("chnSelectInfo").stream()
				.map(s -> ((JSONObject) s).getString("status")).toArray()));
		// Raw timestamps 0, 500 and 1000 times timemult 2.
		assertEquals("[0,1000,2000]", rst.getString("times"));
		assertEquals("01/12/2026,10:15:30.000000", rst.getString("time"));
	}

	@Test
	public void showsEveryChannelOfBinaryWave() throws IOException {
		// No revision year, so the cfg is read as 1991, with timemult 1 and no line after BINARY.
		// The 17 digitals need two 16-bit words.
		StringBuilder cfg = new StringBuilder("东郊变,REC-2\n19,2A,17D\n" + ANALOGS + "\n2,Ia,A,东西线,A,0.5,0,0,-32767,32767\n");
		for (int i = 1; i <= 17; i++) {
			cfg.append(i).append(",D").append(i).append(",0\n");
		}
		// Two rate lines, 1000 Hz to sample 2 and 500 Hz to sample 3, both kept in sampleInfo.
		cfg.append("50\n2\n1000,2\n500,3\n01/12/2026,10:15:30.000000\n01/12/2026,10:15:30.002000\nBINARY\n");
		write("bin/rec2.cfg", cfg.toString().getBytes(StandardCharsets.UTF_8));
		// each sample: number, timestamp, two analogs, two words for the 17 digitals
		ByteBuffer dat = ByteBuffer.allocate(3 * 16).order(ByteOrder.LITTLE_ENDIAN);
		int[][] samples = { { 0, 10, -20 }, { 1000, -300, 25 }, { 3000, 32767, -32767 } };
		for (int s = 0; s < samples.length; s++) {
			// The digital words 0xFFFF and 1 are written to fill the record but are never read
			// back.
			dat.putInt(s + 1).putInt(samples[s][0]).putShort((short) samples[s][1]).putShort((short) samples[s][2])
					.putShort((short) 0xFFFF).putShort((short) 1);
		}
		write("bin/rec2.dat", dat.array());

		// With the text "null" both analog channels come back.
		JSONObject rst = JSON.parseObject(ReadXML.showWave(new File(tmp.getRoot(), "bin").getPath(), "null"));
		JSONArray chns = rst.getJSONArray("chnInfo");
		assertEquals(2, chns.size());
		// 32767 and -32767 survive the signed 16-bit read.
		assertEquals("[10,-300,32767]", chns.getJSONObject(0).getString("chn_pos"));
		assertEquals("[-20,25,-32767]", chns.getJSONObject(1).getString("chn_pos"));
		// Ia's line has no PS or ratio columns, so the defaults P and 1 apply.
		assertEquals("P", chns.getJSONObject(1).getString("ps"));
		assertEquals(1f, chns.getJSONObject(1).getFloatValue("ptct"), 0f);
		assertEquals("[0,1000,3000]", rst.getString("times"));
		assertEquals(2, rst.getJSONArray("sampleInfo").size());
		assertEquals(500f, rst.getJSONArray("sampleInfo").getJSONObject(1).getFloatValue("samp"), 0f);
	}

}
