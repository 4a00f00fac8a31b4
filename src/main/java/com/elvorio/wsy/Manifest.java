package com.elvorio.wsy;

public final class Manifest {
  public static final class permission {
    /**
     * The permission name ends with the application id com.elvorio.jiulongbi, not the package
     * com.elvorio.wsy.
     */
    public static final String jiulongbi="getui.permission.GetuiService.com.elvorio.jiulongbi";
  }
}
