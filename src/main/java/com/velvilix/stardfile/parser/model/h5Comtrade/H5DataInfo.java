/*
 * Carries one COMTRADE recording's selected analog channels, their selection flags, per-sample
 * times, start time and sample-rate lines, and hands them straight to the DataInfo constructor.
 */
package com.velvilix.stardfile.parser.model.h5Comtrade;

import com.velvilix.stardfile.parser.model.ChnInfo;
import com.velvilix.stardfile.parser.model.ChnSelectInfo;
import com.velvilix.stardfile.parser.model.DataInfo;
import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;

import java.util.List;

/**
 * The waveform data of one recording, as H5ComtradeUtil reads it.
 */
public class H5DataInfo extends DataInfo {

	/**
	 * When built by H5ComtradeUtil, times are already scaled by the cfg's timemult and sampleInfo
	 * has at least one entry.
	 */
	public H5DataInfo(List<ChnInfo> chnInfo, ChnSelectInfo[] chnSelectInfo, int[] times, String time,
			CfgSampleInfo[] sampleInfo) {
		super(chnInfo, chnSelectInfo, times, time, sampleInfo);
	}

}
