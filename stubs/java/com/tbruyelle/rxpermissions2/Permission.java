// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), written for this project.
package com.tbruyelle.rxpermissions2;

/** The outcome of asking for one permission, or for several combined into one. */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the user refused but the system would still ask again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
