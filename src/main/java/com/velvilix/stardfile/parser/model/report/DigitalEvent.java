/*
 * Holds the digital channels listed inside one report's digitalEvent element.
 */
package com.velvilix.stardfile.parser.model.report;

import java.util.List;

/**
 * 开关量变位事件
 */
public class DigitalEvent {

	public List<Digital> digitals;

}
