package com.velvilix.stardfile.parser.model.doublereport;

/**
 * 双端测距距离, in km from each end of the line.
 */
public class TwoTerminalLocation {

	public Float thisSide;
	public Float remoteSide;

}
