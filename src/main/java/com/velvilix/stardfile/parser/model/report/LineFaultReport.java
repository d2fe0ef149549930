/*
 * Holds a line or bus fault report read from XML by JAXB. Each public field is filled from the
 * child element of the same name. Times and measurements stay as text, with units where the XML
 * gives them, e.g. relayActTime "15" or primaryU "120.3kV".
 */
package com.velvilix.stardfile.parser.model.report;

import javax.xml.bind.JAXB;
import java.io.StringReader;
import java.util.List;

/**
 * 线路故障报告, also used for bus reports.
 */
public class LineFaultReport {

	public String faultTime;
	public String station;
	public String bay;
	public Integer bayNo;
	public String fptPhase;//故障相
	public String jptPhase;//跳闸相
	public String result;//重合结果
	public String position;//测距
	public String primaryU;
	public String secondaryU;
	public String primaryI;
	public String secondaryI;
	public String relayActTime;
	public String breakerJumpTime;
	public String chzTime;
	public String relayActAgainTime;
	public String breakerJumpAgainTime;
	public DigitalEvent digitalEvent;
	/**
	 * Gets one entry per repeated faultUChange element; the test XML has one for each of phases A,
	 * B and C.
	 */
	public List<VoltageChannelChn> faultUChange;

	/**
	 * JAXB.unmarshal wraps failures in an unchecked DataBindingException. Elements with no
	 * matching field, such as bayType, are skipped.
	 */
	public static LineFaultReport xml2class(String content) {
		return JAXB.unmarshal(new StringReader(content), LineFaultReport.class);
	}

}
