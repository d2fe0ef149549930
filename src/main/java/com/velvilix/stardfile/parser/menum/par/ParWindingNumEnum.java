/*
 * Fixed set of winding-count constants keyed by the number of windings, 2 or 3, each with a
 * Chinese label. getlist returns both constants in key order. getValue maps a key to its label,
 * and getEnum maps it to its constant.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

public  class ParWindingNumEnum extends Menum<Integer, String> {

    private static final long serialVersionUID = -4261413508548680637L;


    public ParWindingNumEnum(int key,String value) {
        super(key, value);
    }
    /**
     * 2-两绕组
     */
    public static final ParWindingNumEnum TWO_WINDING = new ParWindingNumEnum(2, "两绕组");
    /**
     * 3-三绕组
     */
    public static final ParWindingNumEnum THREE_WINDING = new ParWindingNumEnum(3, "三绕组");

    /**
     * Builds a new array on each call, so callers can change it without touching the constants.
     */
    public static ParWindingNumEnum[] getlist(){
        ParWindingNumEnum[] enums = {TWO_WINDING,THREE_WINDING};
        return enums;
    }

    /**
     * @param key
     * @return '2-两绕组<br>3-三绕组',
     */
    public static String getValue(int key) {
        switch (key) {
            case 2:
                return TWO_WINDING.value;
            case 3:
                return THREE_WINDING.value;
            // For any key other than 2 or 3 the result is a message that embeds the key, not null;
            // key 4, for example, gives text containing "(4)".
            default:
                return "检测返回值   (" + key + ") ,未知返回值。";
        }
    }

    public static ParWindingNumEnum getEnum(int key) {
        switch (key) {
            case 2:
                return TWO_WINDING;
            case 3:
                return THREE_WINDING;
            default:
                // Unlike getValue, an unknown key gives null here.
                return null;
        }
    }

    @Override
    public boolean equals(Menum<Integer, String> mEnum) {
        if (mEnum != null)
            if (this.key.intValue() == mEnum.key.intValue() && this.value.equals(mEnum.value)) {
                return true;
            } else {
                return false;
            }
        else {
            return false;
        }
    }

}
