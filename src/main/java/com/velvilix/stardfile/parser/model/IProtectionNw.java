package com.velvilix.stardfile.parser.model;

/**
 * 自节点模型继电保护装置类
 */
public interface IProtectionNw extends IDeviceOneNw {

    /**
     * 各侧保护定义“主1保护”，“主2保护”，“主3保护”，“备1保护”，“备2保护”
     */

    public static final String PRIMARY_PROTECTION_1 = "PRIMARY_PROTECTION_1";
    /**
     * These are regex alternatives matched against protection names to sort them into main set 1,
     * 2 or 3. 主I[^I] needs a following non-I character, so "主II" is not taken as set 1, and I套
     * must not follow another I, so "II套" is not either. 保护A cannot
     * be followed by a letter, digit, 相 or 跳, so "保护A相" does not count as set A.
     */
    public static final String PRIMARY_PROTECTION_1_KEY = "主一|主a|主A|主I[^I]|主Ⅰ[^Ⅰ]|第一套|保护一|A屏|屏1|主1|保护1|A套|(?<!I)I套|Ⅰ套|一保护|A柜|保护A[^A-Z,a-z,0-9,-,相,跳]|主变A|保护Ⅰ";
    public static final String PRIMARY_PROTECTION_2 = "PRIMARY_PROTECTION_2";
    /**
     * 主II[^I] and (?<!I)II套 likewise keep "主III" and "III套" out of set 2.
     */
    public static final String PRIMARY_PROTECTION_2_KEY = "主二|主b|主B|主II[^I]|主ⅠⅠ[^Ⅰ]|主Ⅱ|第二套|保护二|B屏|屏2|主2|保护2|B套|(?<!I)II套|Ⅱ套|二保护|B柜|保护B[^A-Z,a-z,0-9,-,相,跳]|主变B|保护Ⅱ";
    public static final String PRIMARY_PROTECTION_3 = "PRIMARY_PROTECTION_3";
    public static final String PRIMARY_PROTECTION_3_KEY = "主三|主c|主C|主III|主ⅠⅠⅠ|主Ⅲ|第三套|保护三|C屏|屏3|主3|保护3|C套|III套|Ⅲ套|三保护|C柜|保护C[^A-Z,a-z,0-9,-,相,跳]|主变C|保护Ⅲ";
    public static final String BACKUP_PROTECTION_1 = "BACKUP_PROTECTION_1";
    public static final String BACKUP_PROTECTION_1_KEY = "辅一|辅A|辅a|辅1|辅助|辅Ⅰ";
    public static final String BACKUP_PROTECTION_2 = "BACKUP_PROTECTION_2";
    public static final String BACKUP_PROTECTION_2_KEY = "辅二|辅B|辅b|辅2|辅Ⅱ";

    //非电气量保护
    public static final String NOELECTRONIC_PROTECTION = "NOELECTRONIC_PROTECTION";
    /**
     * Non-electrical keywords include short general words such as 过高 and 失灵, so any name
     * containing them matches.
     */
    public static final String NOELECTRONIC_PROTECTION_KEY = "非电气量|非电量|失灵|油温高|过温|本体|非全相跳闸|油温过高|轻瓦斯|过高|冷却器全停|重瓦斯|压力释放|失灵联跳三侧|油温超高|温度超高|压力突变|失灵复压闭锁|温度高|失灵联跳|延时跳闸|失灵及母差保护联跳三侧|220kV侧跳闸出口|调压开关保护动";

    //诊断为短引线保护
    public static final String STUB_PROTECTION_1 = "STUB_PROTECTION_1";
    public static final String STUB_PROTECTION_2 = "STUB_PROTECTION_2";
    public static final String STUB_PROTECTION_3 = "STUB_PROTECTION_3";
    //诊断为电抗器保护
    public static final String REACTOR_PROTECTION_1 = "REACTOR_PROTECTION_1";
    public static final String REACTOR_PROTECTION_2 = "REACTOR_PROTECTION_2";
    public static final String REACTOR_PROTECTION_3 = "REACTOR_PROTECTION_3";

    //短引线保护关键字
    public static final String STUB_PROTECTION_KEY = "短引线";
    //电抗器保护关键字
    public static final String REACTOR_PROTECTION_KEY = "电抗器";

    /**
     * Device-kind codes. These are separate from the protection-set constants above.
     */
    public static final String BUS_PROTECTION = "MX";          /* 母线保护 */
    public static final String LINE_PROTECTION = "XL";         /* 线路保护 */
    public static final String TRANSFORMER_PROTECTION = "BYQ"; /* 变压器保护 */
    public static final String BREAKER_PROTECTION = "KG";      /* 断路器保护 */
    public static final String REACTOR_PROTECTION = "DKQ"; /* 电抗器保护 */

    public String getType();
    public void setType(String type);

    public String getDeviceOneName();
    public void setDeviceOneName(String deviceOneName);

    public String getDeviceOneType();
    public void setDeviceOneType(String deviceOneName);

}
