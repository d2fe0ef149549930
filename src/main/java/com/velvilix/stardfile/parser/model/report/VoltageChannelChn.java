/*
 * Holds one faultUChange entry of a line report. JAXB fills the private fields through the public
 * getter and setter pairs, so each property reads a child element named like the field, such as
 * cyc1After "30.1kV".
 */
package com.velvilix.stardfile.parser.model.report;

/**
 * One voltage channel's values one cycle before and after the fault, with units, e.g. "57.7kV".
 */
public class VoltageChannelChn {

	private String bayName;
	private String phase;
	private String cyc1Before;
	private String cyc1After;
	/**
	 * Text without a unit, e.g. "52.2" in the test XML.
	 */
	private String percentage;

	public String getBayName() {
		return bayName;
	}

	public void setBayName(String bayName) {
		this.bayName = bayName;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getCyc1Before() {
		return cyc1Before;
	}

	public void setCyc1Before(String cyc1Before) {
		this.cyc1Before = cyc1Before;
	}

	public String getCyc1After() {
		return cyc1After;
	}

	public void setCyc1After(String cyc1After) {
		this.cyc1After = cyc1After;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

}
