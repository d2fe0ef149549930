/*
 * Holds either a line or a transformer fault report and copies their shared trip fields into its
 * own fields once, at construction. Only the report passed in is set; the other stays null.
 */
package com.ralnolor.fault.report;

import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardfile.parser.model.report.TransformerFaultReport;

public class ReportAdapter
{
	public LineFaultReport lReport = null;//线路故障报告
  public TransformerFaultReport tReport = null;//变压器故障报告
  public String jptPhase ;//跳闸相
  public String bay ;//跳闸间隔
  public Integer bayNo ;//间隔号
  public String result;
  public String faultTime;
  /**
   * Only this line form sets result, so an adapter built from a transformer report leaves result
   * null.
   */
  public ReportAdapter(LineFaultReport lReport){
  	this.lReport = lReport;
  	this.jptPhase = lReport.jptPhase;
  	this.bay = lReport.bay;
  	this.bayNo = lReport.bayNo;
  	this.result = lReport.result;
  	this.faultTime = lReport.faultTime;
  }
  
  public ReportAdapter(TransformerFaultReport tReport){
  	this.tReport = tReport;
  	this.jptPhase = tReport.jptPhase;
  	this.bay = tReport.bay;
  	this.faultTime = tReport.faultTime;
  	this.bayNo = tReport.bayNo;
  }
  
}
