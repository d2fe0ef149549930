/*
 * Finds a cfg/dat pair in a directory and walks the cfg's lines in the fixed order the standard
 * gives. From them it takes the channel definitions, sample rates, start time, file type and time
 * multiplier, then decodes every sample of the dat. Timestamps are multiplied by timemult and
 * rounded to int. Digital channel values are never read in either format. ChnInfo entries are
 * built only for the requested analog channels, and their raw integer samples are kept unscaled.
 */
package com.velvilix.stardfile.parser.util;

import com.velvilix.stardfile.parser.model.ChnInfo;
import com.velvilix.stardfile.parser.model.ChnSelectInfo;
import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5DataInfo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a COMTRADE recording (IEEE C37.111, 1991 and 1999 layouts): NAME.cfg and NAME.dat in one
 * directory, the dat in ASCII or BINARY.
 */
public class H5ComtradeUtil {

	/**
	 * chnNos are positions among the cfg's analog channels, counting from 0; null selects every
	 * analog channel, and a number with no channel is left out. A directory without a cfg gives
	 * null.
	 */
	public static H5DataInfo getComtradeData(String dir, int[] chnNos) {
		// listFiles gives null when dir is not a readable directory, which ends in the null return
		// below.
		File[] files = new File(dir).listFiles();
		File cfg = null;
		if (files != null) {
			for (File file : files) {
				// Takes the first name ending in .cfg in any case. listFiles returns names in no
				// guaranteed order, so a directory with two cfgs may pick either.
				if (cfg == null && file.getName().toLowerCase().endsWith(".cfg")) {
					cfg = file;
				}
			}
		}
		if (cfg == null) {
			return null;
		}
		// Drops the four-character extension but keeps the cfg's case, e.g. REC1.CFG gives REC1.
		String name = cfg.getName().substring(0, cfg.getName().length() - 4);
		// This path is used only when no listed file matches NAME.dat ignoring case. If it does
		// not exist, readAllBytes throws, and the IOException is rethrown unchecked. When several
		// files match, the last one listed is used.
		File dat = new File(dir, name + ".dat");
		for (File file : files) {
			if (file.getName().equalsIgnoreCase(name + ".dat")) {
				dat = file;
			}
		}
		try {
			return read(Files.readAllLines(cfg.toPath(), StandardCharsets.UTF_8), Files.readAllBytes(dat.toPath()), chnNos);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * One cursor, line, moves through the cfg, so each step must consume exactly the lines that
	 * belong there. A cfg shorter than expected throws IndexOutOfBoundsException.
	 */
	private static H5DataInfo read(List<String> cfg, byte[] dat, int[] chnNos) {
		int line = 0;
		String[] head = cfg.get(line++).split(",");
		// 1991 cfgs have no revision year and no timemult line
		String revYear = head.length > 2 ? head[2].trim() : "1991";
		String[] tt = cfg.get(line++).split(",");
		// The second line is total, analog count with an A suffix and digital count with a D
		// suffix; non-digits are stripped, e.g. "3A" gives 3.
		int analogs = Integer.parseInt(tt[1].trim().replaceAll("[^0-9]", ""));
		int digitals = Integer.parseInt(tt[2].trim().replaceAll("[^0-9]", ""));
		String[][] analog = new String[analogs][];
		for (int i = 0; i < analogs; i++) {
			// The limit -1 keeps trailing empty fields, so a line ending in commas keeps its full
			// column count.
			analog[i] = cfg.get(line++).split(",", -1);
		}
		line += digitals + 1; // digital channels, line frequency
		// Number of sample-rate lines that follow.
		int nrates = Integer.parseInt(cfg.get(line++).trim());
		// with nrates 0 one line still gives the last sample number
		CfgSampleInfo[] sampleInfo = new CfgSampleInfo[Math.max(nrates, 1)];
		for (int i = 0; i < sampleInfo.length; i++) {
			String[] rate = cfg.get(line++).split(",");
			sampleInfo[i] = new CfgSampleInfo(Float.parseFloat(rate[0].trim()), Integer.parseInt(rate[1].trim()));
		}
		// First-sample date and time, kept verbatim.
		String time = cfg.get(line++).trim();
		line++; // trigger time
		// Any other file type, ASCII included, is read as text.
		boolean binary = "BINARY".equalsIgnoreCase(cfg.get(line++).trim());
		// The string comparison holds for four-digit years. "1999" or later reads the timemult
		// line after the file type; "1991" skips it and uses 1.
		double timemult = revYear.compareTo("1999") >= 0 ? Double.parseDouble(cfg.get(line).trim()) : 1;

		int[][] values;
		int[] times;
		if (binary) {
			// uint32 sample number, uint32 timestamp, int16 analogs, uint16 words of 16 digitals
			int size = 8 + 2 * analogs + 2 * ((digitals + 15) / 16);
			// Example: 2 analogs and 17 digitals give 8 + 2*2 + 2*((17+15)/16) = 16 bytes per
			// sample.
			ByteBuffer buffer = ByteBuffer.wrap(dat).order(ByteOrder.LITTLE_ENDIAN);
			// Trailing bytes that make no full sample are dropped by the integer division.
			int num = dat.length / size;
			values = new int[analogs][num];
			times = new int[num];
			for (int s = 0; s < num; s++) {
				// The sample number at offset 0 is skipped. The timestamp is masked to unsigned
				// before scaling, e.g. 3000 with timemult 1 gives 3000.
				times[s] = (int) Math.round((buffer.getInt(s * size + 4) & 0xFFFFFFFFL) * timemult);
				for (int i = 0; i < analogs; i++) {
					// Read sign-extended, so 0x8001 gives -32767.
					values[i][s] = buffer.getShort(s * size + 8 + 2 * i);
				}
			}
		} else {
			List<String[]> rows = new ArrayList<String[]>();
			// Splits on LF or CRLF; blank or whitespace-only rows are skipped and do not count as
			// samples.
			for (String row : new String(dat, StandardCharsets.US_ASCII).split("\r?\n")) {
				if (!row.trim().isEmpty()) {
					rows.add(row.split(","));
				}
			}
			values = new int[analogs][rows.size()];
			times = new int[rows.size()];
			for (int s = 0; s < rows.size(); s++) {
				String[] row = rows.get(s);
				// Column 0, the sample number, is ignored. Column 1 is the timestamp, columns 2
				// onward are the analogs in cfg order, and the digital columns after them are not
				// read.
				times[s] = (int) Math.round(Long.parseLong(row[1].trim()) * timemult);
				for (int i = 0; i < analogs; i++) {
					values[i][s] = Integer.parseInt(row[2 + i].trim());
				}
			}
		}

		ChnSelectInfo[] chnSelectInfo = new ChnSelectInfo[analogs];
		for (int i = 0; i < analogs; i++) {
			// Every analog gets an entry named by its ch_id with status "0"; the loop below sets
			// the chosen ones to "1".
			chnSelectInfo[i] = new ChnSelectInfo(analog[i][1].trim(), "0");
		}
		if (chnNos == null) {
			chnNos = new int[analogs];
			for (int i = 0; i < analogs; i++) {
				chnNos[i] = i;
			}
		}
		List<ChnInfo> chnInfo = new ArrayList<ChnInfo>();
		for (int no : chnNos) {
			// Out-of-range numbers are skipped, e.g. 9 with three analogs. A number listed twice
			// gives two entries sharing one sample array.
			if (no < 0 || no >= analogs) {
				continue;
			}
			// An,ch_id,ph,ccbm,uu,a,b,skew,min,max[,primary,secondary,PS]
			String[] a = analog[no];
			// Largest absolute raw value, starting at 0; e.g. 7, -40, 9 give 40.
			int max = 0;
			for (int v : values[no]) {
				max = Math.max(max, Math.abs(v));
			}
			// primary/secondary when the optional columns exist, else 1; e.g. 220/0.1 gives about
			// 2200 and 1200/1 gives 1200.
			float ptct = a.length > 11 ? Float.parseFloat(a[10].trim()) / Float.parseFloat(a[11].trim()) : 1;
			// P when the PS column is absent.
			String ps = a.length > 12 ? a[12].trim() : "P";
			ChnInfo info = new ChnInfo(no, a[1].trim(), (short) max, (short) values[no].length, a[4].trim(), ps, 1,
					Float.parseFloat(a[5].trim()), Float.parseFloat(a[6].trim()), Float.parseFloat(a[7].trim()), ptct);
			info.setPh(a[2].trim());
			// The sample array itself is stored, not a copy.
			info.chn_pos = values[no];
			chnInfo.add(info);
			chnSelectInfo[no].setStatus("1");
		}
		return new H5DataInfo(chnInfo, chnSelectInfo, times, time, sampleInfo);
	}

}
