/*
 * Marker type for bus devices that adds nothing to IDeviceOne.
 */
package com.velvilix.stardfile.parser.model;

public interface IBus  extends IDeviceOne {
}
