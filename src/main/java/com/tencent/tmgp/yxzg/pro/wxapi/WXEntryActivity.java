package com.tencent.tmgp.yxzg.pro.wxapi;

import android.os.Bundle;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    public void onCreate(Bundle b)
    {
        // Exceptions from the base onCreate are caught and ignored here.
        try{
            super.onCreate(b);
        }
        catch (Exception e){}
    }

}
