/*
 * Breaker node contract that adds a type string and a device-one name to the node model. It also
 * declares five protection category names whose values equal the same-named constants in
 * IProtectionNw.
 */
package com.velvilix.stardfile.parser.model;

public interface IBreakerNw extends IDeviceOneNw {

    public static final String PRIMARY_PROTECTION_1 = "PRIMARY_PROTECTION_1";
    public static final String PRIMARY_PROTECTION_2 = "PRIMARY_PROTECTION_2";
    public static final String BACKUP_PROTECTION_1 = "BACKUP_PROTECTION_1";
    public static final String BACKUP_PROTECTION_2 = "BACKUP_PROTECTION_2";
    public static final String NOELECTRONIC_PROTECTION = "NOELECTRONIC_PROTECTION";

    public String getType();
    public void setType(String type);

    public String getDeviceOneName();
    public void setDeviceOneName(String deviceOneName);

}
