/*
 * Provides the shared base for fault-report builders: constants for digital types, phase flags and
 * moment labels, the ReportAdapter in report, and default report sections that return empty
 * strings, empty JSON or null until a subclass overrides them. Its helpers build phase flag sets
 * from the adapter's jptPhase, narrow Digital lists by type and flag, and render the matches as
 * "name timems" strings for protectAction entries.
 */
package com.ralnolor.fault.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.model.report.Digital;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 简述报告装饰专用父类
 */
public class BaseReportBuilder {

	/**
	 * Matched against Digital.type in findDigital; the two values also choose the flag set and
	 * array size in getFlagByJptPhase.
	 */
	protected static final String TYPE_RELAY = "Relay";
	
	protected static final String TYPE_BREAKER = "Breaker";
	
	/**
	 * The Tr flags go with Relay digitals and the HWJ and TWJ flags with Breaker digitals, each
	 * compared by exact string equality against Digital.flag.
	 */
	protected static final String FLAG_TRPHSA = "TrPhsA";
	
	protected static final String FLAG_TRPHSB = "TrPhsB";
	
	protected static final String FLAG_TRPHSC = "TrPhsC";

	protected static final String FLAG_OPTP = "OpTP";
	
	//重合闸
	protected static final String FLAG_RECOPCLS = "RecOpCls";
	
	//合位继电器 
	protected static final String FLAG_HWJ = "HWJ";
	
	protected static final String FLAG_HWJPhsA = "HWJPhsA";
	
	protected static final String FLAG_HWJPhsB = "HWJPhsB";
	
	protected static final String FLAG_HWJPhsC = "HWJPhsC";
	
	//跳位继电器 
	protected static final String FLAG_TWJ = "TWJ";
	
	protected static final String FLAG_TWJPhsA = "TWJPhsA";
	
	protected static final String FLAG_TWJPhsB = "TWJPhsB";
	
	protected static final String FLAG_TWJPhsC = "TWJPhsC";
	
	/**
	 * Moment labels are written into each protectAction entry and also steer digitalstoJSONArray:
	 * the first three read the first action time, and the last two may read the third.
	 */
	protected static final String MOMENT_1 = "保护动作时刻";
	
	protected static final String MOMENT_2 = "断路器分时刻";
	
	protected static final String MOMENT_3 = "重合闸时间";
	
	protected static final String MOMENT_4 = "保护再次动作时刻";
	
	protected static final String MOMENT_5 = "断路器再次分时刻";
	
	protected ReportAdapter report;
	
	public BaseReportBuilder(ReportAdapter content) {
		this.report = content;
	}
	
	public String getTitle() {
		return report.bay + "故障报告";
	}
	
	/**  
	 * 功能描述：获取事件简述  
	 * 
	 * @return
	 */
	public String getEventSketch() {
		return "";
	}
	
	/**  
	 * 功能描述：获取集控站数据  
	 * 
	 * @return
	 */
	public JSONObject getLocStation() {
		return new JSONObject();
	}
	
	/**  
	 * 功能描述：获取远端站数据  
	 * 
	 * @return
	 */
	public JSONObject getFarStation() {
		return new JSONObject();
	}
	
	/**  
	 * 功能描述：获取保护动作时刻  
	 * 
	 * @return
	 */
	public JSONArray getProtectAction() {
		return new JSONArray();
	}
	
	/**  
	 * 功能描述：获取故障定位结果  
	 * 
	 * @return
	 */
	public String getFaultLocResult() {
		return "";
	}
	
	public String getFaultFarResult() {
		return "";
	}
	
	/**  
	 * 功能描述：获取两端距离百分比  
	 * 
	 * @return
	 */
	public String getDistancePercentage() {
		return "";
	}
	
	/**  
	 * 功能描述：获取故障前后电压电流值  
	 * 
	 * @return
	 */
	public JSONArray getfaultLocParam() {
		return new JSONArray();
	}
	
	/**
	 * Unlike the other defaults, this one returns null rather than an empty object.
	 */
	public JSONObject getfaultParam() {
		return null;
	}
	
	/**  
	 * 功能描述：获取故障前后电压电流值  
	 * 
	 * @return
	 */
	public JSONArray getfaultFarParam() {
		return new JSONArray();
	}
	
	/**  
	 * 功能描述：根据跳闸相未获取对应的故障逻辑类型  
	 * 
	 * @return
	 */
	protected String[] getFlagByJptPhase(ReportAdapter report,String type) {
		if(report.jptPhase == null) {
			// A null phase gives an empty array, so findDigital matches nothing.
			return new String[0];
		}
		// Relay needs one slot per phase; Breaker needs two per phase plus HWJ and TWJ for a
		// three-phase trip, so 8 slots. Unused slots stay null, and findDigital skips null flags.
		int size = 3;
		if(TYPE_BREAKER.equals(type)) {
			size = 8;
		}
		String[] flag = new String[size];
		int index = 0;
		// Each phase letter is tested on its own, so jptPhase "AB" with Relay yields [TrPhsA,
		// TrPhsB, null].
		if(report.jptPhase.indexOf("A") != -1) {
			if(TYPE_RELAY.equals(type)) {
				flag[index++] =  FLAG_TRPHSA;
			} else {
				flag[index++] =  FLAG_HWJPhsA;
				flag[index++] =  FLAG_TWJPhsA;
			}
		}
		if(report.jptPhase.indexOf("B") != -1) {
			if(TYPE_RELAY.equals(type)) {
				flag[index++] =  FLAG_TRPHSB;
			} else {
				flag[index++] =  FLAG_HWJPhsB;
				flag[index++] =  FLAG_TWJPhsB;
			}
		}
		if(report.jptPhase.indexOf("C") != -1) {
			if(TYPE_RELAY.equals(type)) {
				flag[index++] =  FLAG_TRPHSC;
			} else {
				flag[index++] =  FLAG_HWJPhsC;
				flag[index++] =  FLAG_TWJPhsC;
			}
		}
		// Needs the contiguous text ABC; with Breaker and "ABC" the array fills exactly: HWJPhsA,
		// TWJPhsA, HWJPhsB, TWJPhsB, HWJPhsC, TWJPhsC, HWJ, TWJ.
		if(report.jptPhase.indexOf("ABC") != -1 && TYPE_BREAKER.equals(type)) {
				flag[index++] =  FLAG_HWJ;
				flag[index++] =  FLAG_TWJ;
		}
		return flag;
	}
	
	/**  
	 * 功能描述：从数据结构中抽取数字量信息  
	 * 
	 * @return
	 */
	protected JSONArray digitalstoJSONArray(List<Digital> digitals, String moment, String[] jptPhase) {
		if (digitals != null && digitals.size() > 0) {
			JSONArray event = new JSONArray();
			for (Digital digital : digitals) {
				Double time;
				// The first three moments use the first entry of digitalActs; for other moments, a
				// digital whose flag is in jptPhase uses the third entry, so it needs at least
				// three acts.
				if(moment.equals(MOMENT_1) || moment.equals(MOMENT_2) || moment.equals(MOMENT_3)) {
					time = digital.digitalActs.get(0).time;
				} else {
					if(inStringArray(jptPhase,digital.flag)) {
						time = digital.digitalActs.get(2).time;
					} else {
						time = digital.digitalActs.get(0).time;
					}
				}
				// Renders, for example, name X and time 12.5 as "X 12.5ms".
				String str = digital.name + " " + time + "ms";
				event.add(str);
			}
			return event;
		}
		// A null or empty list gives null rather than an empty array, so the JSON field then holds
		// null.
		return null;
	}
	
	/**  
	 * 功能描述：判断数组中是否含有某个字符串  
	 * 
	 * @return
	 */
	protected boolean inStringArray(String[] arr,String s) {
		// A null or empty array or needle counts as absent; null elements are passed over because
		// equals is called on s.
		if(arr == null || arr.length == 0 || s == null || "".equals(s)) {
			return false;
		}
		for(int i=0; i<arr.length;i++) {
			if(s.equals(arr[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**  
	 * 功能描述：解析数字量信息  
	 * 
	 * @return
	 */
	protected List<Digital> findDigital(List<Digital> lineDigital,String type,String...flags) {
		List<Digital> rst = new ArrayList<Digital>();
		for (Digital digital : lineDigital) {
			// Keeps list order; a null type or zero flags gives an empty list.
			if(type != null && type.equals(digital.type)) {
				boolean flagEqual = false;
				for(int i = 0; i<flags.length;i++) {
					if(flags[i] !=null && flags[i].equals(digital.flag)) {
						flagEqual = true;
						break;
					}
				}
				if(flagEqual) {
					rst.add(digital);
				}
			}
		}
		return rst;
	}
	
	/**  
	 * 功能描述：从数据结构中抽取数字量信息  
	 * 
	 * @return
	 */
	protected JSONArray digitalstoJSONArray(List<Digital> digitals) {
		if (digitals != null && digitals.size() > 0) {
			JSONArray event = new JSONArray();
			for (Digital digital : digitals) {
				Double time = digital.digitalActs.get(0).time;
				String str = digital.name + " " + time + "ms";
				event.add(str);
			}
			return event;
		}
		return null;
	}
	
	/** 
	 * 功能描述：为时间加单位ms  
	 * 
	 * @return
	 */
	protected String addUnit(String ms) {
		// For example, "35" becomes "35ms"; null or empty stays empty rather than becoming "ms".
		if(ms == null || "".equals(ms)) {
			return "";
		} else {
			return ms + "ms";
		}
	}
	
	/** 
	 * 功能描述：去除后缀  
	 * 
	 * @return
	 */
	protected String delSuffix(String str) {
		if(str == null || "".equals(str)) {
			return "";
		} else {
			// Cuts at the first dot, so "12:00:01.500" becomes "12:00:01"; a string with no dot is
			// returned as is.
			int dot = str.indexOf(".");
			return dot == -1 ? str : str.substring(0,dot);
		}
	}
	
	
	
}
