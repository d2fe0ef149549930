package com.velvilix.stardfile.parser.model.report;

import javax.xml.bind.JAXB;
import java.io.StringReader;

/**
 * Reads only the bayType element of a report, to choose its parser.
 */
public class BayTypeOfReport {

	public String bayType;

	public static BayTypeOfReport xml2class(String content) {
		return JAXB.unmarshal(new StringReader(content), BayTypeOfReport.class);
	}

	public boolean isBus() {
		return "Bus".equals(bayType);
	}

	public boolean isLine() {
		return "Line".equals(bayType);
	}

	public boolean isTranformer() {
		return "Transformer".equals(bayType);
	}

}
