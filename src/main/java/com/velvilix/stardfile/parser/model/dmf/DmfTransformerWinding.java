package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

/**
 * 变压器绕组
 */
public class DmfTransformerWinding implements Serializable {

}
