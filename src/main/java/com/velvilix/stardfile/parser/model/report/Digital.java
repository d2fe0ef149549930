package com.velvilix.stardfile.parser.model.report;

import java.util.List;

/**
 * One digital channel and its actions. type is Relay or Breaker, flag the signal, such as TrPhsA.
 */
public class Digital {

	public String name;
	public String type;
	public String flag;
	public int bayNo;
	public List<DigitalAct> digitalActs;

}
