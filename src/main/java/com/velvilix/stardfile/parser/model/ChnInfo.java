/*
 * Per-channel waveform record with public fields. It holds a number, a name, a maximum and a
 * position array sized at construction. It also holds the factors a and b, a skew, a
 * primary-to-secondary ratio, and unit, phase and analyse markers. The setters cover only the
 * labels and the numeric factors.
 */
package com.velvilix.stardfile.parser.model;

public class ChnInfo {

    public int               chn_no;
    public String            chn_name;
    public int               chn_max;
    public int               chn_pos[];
    public int               pos_span;
    public int               chz_pos[];
    public float             left_value;
    public float             right_value;
    public int               time_diff;
    /**
     * The defaults are a=1, b=0, ptct=1, skew 0 and analyse 1, so an unset channel keeps its raw
     * scale.
     */
    public String            uu    = "V";
    public String            ps    = "P";
    public String            ph    = "A";
    public int               analyse = 1;
    public float             a     = 1.0f;
    public float             b     = 0.0f;
    public float             skew  = 0.0f;
    public float             ptct  = 1.0f;                                // 一次值/二次值

    /**
     * Only chn_pos is allocated here; chz_pos stays null and every other field keeps its default.
     */
    public ChnInfo(int num) {
        chn_pos = new int[num];
    }
    
    /**
     * chn_max and num arrive as short and widen to int. ph is not a parameter, so it keeps "A". A
     * negative num throws NegativeArraySizeException.
     */
    public ChnInfo(int chn_no,String chn_name,short chn_max,short num,String uu,String ps,int analyse,float a,
    		float b,float skew,float ptct) {
    	this.chn_no = chn_no;
    	this.chn_name = chn_name;
    	this.chn_max = chn_max;
    	this.chn_pos = new int[num];
    	this.uu = uu;
    	this.ps = ps;
    	this.a = a;
    	this.b = b;
    	this.skew = skew;
    	this.ptct = ptct;
    	this.analyse = analyse;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setA(float a) {
        this.a = a;
    }
   
    public void setB(float b) {
        this.b = b;
    }

    public void setSkew(float skew) {
        this.skew = skew;
    }

    public void setPtct(float ptct) {
        this.ptct = ptct;
    }

    public void setAnalyse(int analyse) {
        this.analyse = analyse;
    }
    
}
