/*
 * Winding contract with only a name and an integer voltage.
 */
package com.velvilix.stardfile.parser.model;

/**
 * 自节点模型变压器绕组类
 */
public interface ITransformerWindingNw {

    void setName(String name);
    String getName();

    void setVoltage(int voltage);
    int getVoltage();

}
