package com.velvilix.stardfile.parser.model.cfg;

/**
 * One sample-rate line of a cfg file: the rate in Hz and the number of the last sample taken at
 * that rate.
 */
public class CfgSampleInfo {

	public float samp;
	public int endsamp;

	public CfgSampleInfo(float samp, int endsamp) {
		this.samp = samp;
		this.endsamp = endsamp;
	}

}
