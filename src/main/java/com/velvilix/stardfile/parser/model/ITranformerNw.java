/*
 * Transformer node that is itself a winding and also holds four winding references: high, middle,
 * low and common. The low winding's setter is named setLow, unlike the other three.
 */
package com.velvilix.stardfile.parser.model;

public interface ITranformerNw extends IDeviceOneNw, ITransformerWindingNw {

	public ITransformerWindingNw getHighWinding();

	public void setHighWinding(ITransformerWindingNw win);

	public ITransformerWindingNw getMiddleWinding();

	public void setMiddleWinding(ITransformerWindingNw win);

	public ITransformerWindingNw getLowWinding();

	public void setLow(ITransformerWindingNw win);

	public ITransformerWindingNw getCommonWinding();

	public void setCommonWinding(ITransformerWindingNw win);
}
