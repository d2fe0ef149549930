/*
 * Mutable breaker node that holds its id, bay id, name, voltage level, a type string and a
 * device-one name, plus lists of child breaker nodes and protection devices. The two-argument
 * constructor starts both lists empty. The four-argument constructor stores the given lists as
 * they are, so they may be null or shared with the caller.
 */
package com.velvilix.stardfile.parser.model;

import java.util.ArrayList;
import java.util.List;

public class BreakerNw implements IBreakerNw {

    /**
     * The getters return these live lists and the setters replace the references, so a caller's
     * additions or a passed-in list are shared, not copied.
     */
    private List<IDeviceOneNw> breakers = new ArrayList<IDeviceOneNw>();
    private List<IProtectionNw> protectors = new ArrayList<IProtectionNw>();
    private Object id;
    private Object bayId;
    private String name;
    private Number voltageLevel;

    private String type;
    private String deviceOneName;

    public BreakerNw(Object id,String name) {
        this.id = id;
        this.name = name;
    }

    public BreakerNw(List<IDeviceOneNw> breakers, List<IProtectionNw> protectors, Object id, String name){
        this.breakers = breakers;
        this.protectors = protectors;
        this.id = id;
        this.name = name;
    }

    @Override
    public List<IDeviceOneNw> getBreakers() {
        return this.breakers;
    }

    @Override
    public void setBreakers(List<IDeviceOneNw> breakers) {
        this.breakers = breakers;
    }

    @Override
    public List<IProtectionNw> getProtectors() {
        return this.protectors;
    }

    @Override
    public void setProtectors(List<IProtectionNw> protectors) {
        this.protectors = protectors;
    }

    @Override
    public Object getId() {
        return this.id;
    }

    @Override
    public void setId(Object id) {
        this.id = id;
    }

    @Override
    public Object getBayId() {
        return this.bayId;
    }

    @Override
    public void setBayId(Object id) {
        this.bayId = id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Number getVoltageLevel() {
        return this.voltageLevel;
    }

    @Override
    public void setVoltagetLevel(Number voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    /**
     * The title is the name itself, so setName changes both.
     */
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getDeviceOneName() {
        return this.deviceOneName;
    }

    @Override
    public void setDeviceOneName(String deviceOneName) {
        this.deviceOneName = deviceOneName;
    }
}
