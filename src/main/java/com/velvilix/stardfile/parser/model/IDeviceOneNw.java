/*
 * Node-model device that also carries a list of child breaker nodes and a list of attached
 * protection devices.
 */
package com.velvilix.stardfile.parser.model;

import java.util.List;

public interface IDeviceOneNw extends IDeviceOne {

    List<IDeviceOneNw> getBreakers();
    void setBreakers(List<IDeviceOneNw> breakers);

    List<IProtectionNw> getProtectors();
    void setProtectors(List<IProtectionNw> protectors);
}
