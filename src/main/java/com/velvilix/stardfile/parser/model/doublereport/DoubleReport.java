package com.velvilix.stardfile.parser.model.doublereport;

/**
 * 双端测距结果: the two stations of a line and the fault distance from each end.
 */
public class DoubleReport {

	public String thisStation;
	public String remoteStation;
	public TwoTerminalLocation twoTerminalLocation;

}
