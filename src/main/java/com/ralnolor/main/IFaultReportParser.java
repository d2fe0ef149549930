/*
 * Single-method contract that yields a fault report's parsed result as JSON.
 */
package com.ralnolor.main;

import com.alibaba.fastjson.JSONObject;

public interface IFaultReportParser {

    /**
     * 返回故障报告解析结果
     */
    JSONObject parseReport();

}
