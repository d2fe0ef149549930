/*
 * Fixed set of winding connection constants keyed 0 (星形) and 1 (三角形). getlist returns both
 * constants in key order. getValue maps a key to its label, and getEnum maps it to its constant.
 */
package com.velvilix.stardfile.parser.menum.par;

import com.velvilix.stardfile.parser.menum.Menum;

public  class ParWindingTypeEnum extends Menum<Integer, String>{

    private static final long serialVersionUID = -4261413508548680637L;


    public ParWindingTypeEnum(int key,String value) {
        super(key, value);
    }

    /**
     * 0-星形
     */
    public static final ParWindingTypeEnum STAR_TYPE = new ParWindingTypeEnum(0, "星形");
    /**
     * 1-三角形
     */
    public static final ParWindingTypeEnum TRIANGLE_TYPE = new ParWindingTypeEnum(1, "三角形");

    /**
     * Builds a new array on each call, so callers can change it without touching the constants.
     */
    public static ParWindingTypeEnum[] getlist(){
        ParWindingTypeEnum[] enums = {STAR_TYPE,TRIANGLE_TYPE};
        return enums;
    }
    /**
     * @param key
     * @return '0-星形 <br>1-三角形',
     */
    public static String getValue(int key) {
        switch (key) {
            case 0:
                return STAR_TYPE.value;
            case 1:
                return TRIANGLE_TYPE.value;
            // For any key other than 0 or 1 the result is a message that embeds the key, not null;
            // key 2, for example, gives text containing "(2)".
            default:
                return "检测返回值   (" + key + ") ,未知返回值。";
        }
    }

    public static ParWindingTypeEnum getEnum(int key) {
        switch (key) {
            case 0:
                return STAR_TYPE;
            case 1:
                return TRIANGLE_TYPE;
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
