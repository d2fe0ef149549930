/*
 * Marker type for transformer devices that adds nothing to IDeviceOne.
 */
package com.velvilix.stardfile.parser.model;

public interface ITransformer extends IDeviceOne{

}
