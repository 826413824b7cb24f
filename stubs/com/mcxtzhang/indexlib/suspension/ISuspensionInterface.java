// Stand-in for mcxtzhang indexlib's ISuspensionInterface (not served): a row that can carry a
// suspended group title in SuspensionDecoration.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
