package com.velvilix.stardfile.parser.model;

/**
 * 自节点模型线路类
 */
public interface ILineNw extends IDeviceOneNw, ILine {
}
