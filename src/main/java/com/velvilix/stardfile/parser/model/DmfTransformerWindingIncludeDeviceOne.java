/*
 * Extends the DMF transformer winding model with one extra reference to an IDeviceOne. It is read
 * and written through a plain accessor pair and is null until set.
 */
package com.velvilix.stardfile.parser.model;

import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;

public class DmfTransformerWindingIncludeDeviceOne extends DmfTransformerWinding{

	private static final long serialVersionUID = -6927645811921790652L;
	
    private IDeviceOne scheduleDeviceOne;

    public IDeviceOne getScheduleDeviceOne(){
        return scheduleDeviceOne;
    }

    public void setScheduleDeviceOne(IDeviceOne scheduleDeviceOne){
        this.scheduleDeviceOne = scheduleDeviceOne;
    }
}
