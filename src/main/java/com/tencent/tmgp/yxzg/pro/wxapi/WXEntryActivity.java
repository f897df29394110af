package com.tencent.tmgp.yxzg.pro.wxapi;

import android.os.Bundle;
import android.util.Log;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    public void onCreate(Bundle b)
    {
        // Exceptions from the base onCreate are logged and the activity finishes.
        try{
            super.onCreate(b);
        }
        catch (Exception e){
            Log.e("WXEntryActivity", "onCreate", e);
            finish();
        }
    }

}
