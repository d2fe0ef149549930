package com.velvilix.stardfile.parser.model;

/**
 * 自节点模型母线类
 */
public interface IBusNw extends IDeviceOneNw {
}
