// Stand-in for the Apollo MSDK plugin's app ids, which are not here.
package com.tsf4g.apollo.plugin.msdk;

public class ApolloPlatformInfo {
    public String qqAppId;
    public String qqAppKey;
    public String wxAppId;
    public String msdkKey;
    public String offerId;
}
