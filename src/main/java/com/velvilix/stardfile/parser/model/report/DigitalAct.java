package com.velvilix.stardfile.parser.model.report;

/**
 * One action of a digital channel.
 */
public class DigitalAct {

	public Double time;//ms

}
