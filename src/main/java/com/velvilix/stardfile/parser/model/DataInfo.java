/*
 * Groups one waveform record's results: the channel list, the channel selection entries, a times
 * array, a time string and CfgSampleInfo entries. The constructor stores the references as given,
 * without copying.
 */
package com.velvilix.stardfile.parser.model;

import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;

import java.util.List;

public class DataInfo {

	public  List<ChnInfo> chnInfo;
	public  ChnSelectInfo[] chnSelectInfo;
	public  int[] times;
	public  String time;
	public  CfgSampleInfo[] sampleInfo;

	public DataInfo(List<ChnInfo> chnInfo,ChnSelectInfo[] chnSelectInfo,int[] times,String time,CfgSampleInfo[] sampleInfo){
		this.chnInfo = chnInfo;
		this.chnSelectInfo = chnSelectInfo;
		this.times = times;
		this.time = time;
		this.sampleInfo = sampleInfo;
	}
	
}
