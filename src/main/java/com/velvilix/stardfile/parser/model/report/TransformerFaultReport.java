/*
 * Holds a transformer fault report read from XML by JAXB. Each public field is filled from the
 * same-named element, all as text except bayNo. The h, m and l prefixes hold one value per winding
 * side, including a breaker trip time for each side.
 */
package com.velvilix.stardfile.parser.model.report;

import javax.xml.bind.JAXB;
import java.io.StringReader;

/**
 * 变压器故障报告
 */
public class TransformerFaultReport {

	public String faultTime;
	public String station;
	public String bay;
	public Integer bayNo;
	public String jptPhase;
	public String relayActTime;
	public String hBreakerJumpTime;
	public String mBreakerJumpTime;
	public String lBreakerJumpTime;
	//差流
	public String difIPrimaryA;
	public String difIPrimaryB;
	public String difIPrimaryC;
	/**
	 * Secodary is spelled this way in the field names, so the XML elements must use the same
	 * spelling or these fields stay null.
	 */
	public String difISecodaryA;
	public String difISecodaryB;
	public String difISecodaryC;
	//高、中、低压侧
	public String hPrimaryI;
	public String hSecondaryI;
	public String mPrimaryI;
	public String mSecondaryI;
	public String lPrimaryI;
	public String lSecondaryI;
	public String hPrimaryU;
	public String hSecondaryU;
	public String mPrimaryU;
	public String mSecondaryU;
	public String lPrimaryU;
	public String lSecondaryU;
	public DigitalEvent digitalEvent;

	/**
	 * A malformed string raises JAXB's unchecked DataBindingException. Unknown elements are
	 * skipped.
	 */
	public static TransformerFaultReport xml2class(String content) {
		return JAXB.unmarshal(new StringReader(content), TransformerFaultReport.class);
	}

}
