/*
 * Line device contract that adds BigDecimal values rez1/imz1 and rez0/imz0, a length, and taP/taS
 * and tvP/tvS, each with a getter and a setter. getShouldChange is read-only and has no matching
 * setter.
 */
package com.velvilix.stardfile.parser.model;

import java.io.Serializable;
import java.math.BigDecimal;

public interface ILine  extends IDeviceOne, Serializable{

    public BigDecimal getRez1();
    public void setRez1(BigDecimal rez1);
    public BigDecimal getImz1();
    public void setImz1( BigDecimal imz1);
    public BigDecimal getRez0();
    public void setRez0(BigDecimal rez0);
    public BigDecimal getImz0();
    public void setImz0( BigDecimal imz0);
    public BigDecimal getLength();
    public void setLength(BigDecimal length);
    public boolean getShouldChange();
    public BigDecimal getTaP();
    public void setTaP( BigDecimal taP);
    public BigDecimal getTaS();
    public void setTaS( BigDecimal taS);
    public BigDecimal getTvP();
    public void setTvP( BigDecimal tvP);
    public BigDecimal getTvS();
    public void setTvS( BigDecimal tvS);

}
