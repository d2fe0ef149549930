/*
 * Base device contract covering an id, a bay id, a name, a voltage level and a display title. It
 * extends Serializable, so every implementation is Serializable.
 */
package com.velvilix.stardfile.parser.model;

import java.io.Serializable;

public interface IDeviceOne extends Serializable{

    Object getId();
    void setId(Object id);

    Object getBayId();
    void setBayId(Object id);

    String getName();
    void setName(String name);

    Number getVoltageLevel();
    void setVoltagetLevel(Number voltageLevel);

    String getTitle();
}
