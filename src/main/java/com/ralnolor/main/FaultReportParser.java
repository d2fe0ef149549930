/*
 * Turns fault-report XML text into a JSON summary. getDirector first reads only the bay type from
 * the content. It then parses the same content into the full report model for that type, wraps it
 * in a ReportAdapter and a type-specific builder, and returns the matching director subclass. Bus,
 * line and unrecognised bays are parsed as LineFaultReport, and only transformer bays as
 * TransformerFaultReport. parseReport then asks the held builder for six values and stores them
 * under fixed JSON keys.
 */
package com.ralnolor.main;

import com.alibaba.fastjson.JSONObject;
import com.ralnolor.fault.report.BaseReportBuilder;
import com.ralnolor.fault.report.BusReportBuilder;
import com.ralnolor.fault.report.BusReportParserDirector;
import com.ralnolor.fault.report.LineReportBuilder;
import com.ralnolor.fault.report.LineReportParserDirector;
import com.ralnolor.fault.report.ReportAdapter;
import com.ralnolor.fault.report.TransReportBuilder;
import com.ralnolor.fault.report.TransReportParserDirector;
import com.velvilix.stardfile.parser.model.report.BayTypeOfReport;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardfile.parser.model.report.TransformerFaultReport;

public class FaultReportParser implements IFaultReportParser {

    public static final String TYPE_LINE = "Line";
    public static final String TYPE_BUS = "Bus";
    public static final String TYPE_TRANS = "Transformer";
    public static final String TYPE_DOUBLE = "double_report";

    /**
     * Set once by the constructor and read by every parseReport call; subclasses can reach it
     * directly.
     */
    protected BaseReportBuilder build;

    /**
     * The content is parsed twice: once into BayTypeOfReport only to choose the branch, then again
     * into the full model. The checks run in the order bus, line, transformer, so a bay that
     * answers true to more than one takes the first match.
     */
    public static FaultReportParser getDirector(String content) {

        BayTypeOfReport bayTypeOfReport = BayTypeOfReport.xml2class(content);

        if (bayTypeOfReport.isBus()) {
            LineFaultReport busFaultReport = LineFaultReport.xml2class(content);
            BaseReportBuilder build = new BusReportBuilder(new ReportAdapter(busFaultReport));
            return new BusReportParserDirector(build);

        } else if (bayTypeOfReport.isLine()) {
            LineFaultReport lineFaultReport = LineFaultReport.xml2class(content);
            BaseReportBuilder build = new LineReportBuilder(new ReportAdapter(lineFaultReport));
            return new LineReportParserDirector(build);

        } else if (bayTypeOfReport.isTranformer()) {
            TransformerFaultReport transFaultReport = TransformerFaultReport.xml2class(content);
            BaseReportBuilder build = new TransReportBuilder(new ReportAdapter(transFaultReport));
            return new TransReportParserDirector(build);

        } else {
            // A bay that is none of the three falls back to the same handling as the line branch.
            LineFaultReport lineFaultReport = LineFaultReport.xml2class(content);
            BaseReportBuilder build = new LineReportBuilder(new ReportAdapter(lineFaultReport));
            return new LineReportParserDirector(build);
        }
    }

    public FaultReportParser(BaseReportBuilder build) {
        this.build = build;
    }

    @Override
    public JSONObject parseReport() {
        // A director built with a null builder returns null rather than an empty object, and
        // ReadXML.read passes that on as a null string.
        if (build == null)
            return null;
        JSONObject rst = new JSONObject();
        // Callers look up these fixed keys. "faultEvent" carries the builder's event sketch and
        // "faultLocParams" its fault-location parameters.
        rst.put("title", build.getTitle());
        rst.put("faultEvent", build.getEventSketch());
        rst.put("locStation", build.getLocStation());
        rst.put("protectAction", build.getProtectAction());
        rst.put("faultLocResult", build.getFaultLocResult());
        rst.put("faultLocParams", build.getfaultLocParam());
        return rst;
    }

}
