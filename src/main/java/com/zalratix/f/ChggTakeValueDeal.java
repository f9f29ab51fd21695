/*
 * Parses two single-digit flags from the stored "realNum" preference (default "0") and keeps them
 * on a lazily created singleton, read later through getGDOpen and getGGType. Both stay 0 until
 * init finds their markers.
 */
package com.zalratix.f;

import android.content.Context;
import android.util.Log;

import com.zalratix.util.SPUtil;

public class ChggTakeValueDeal {
    public int GDOpen = 0;
    public int GGType = 0;
    public static ChggTakeValueDeal instance;

    Context context;

    public static ChggTakeValueDeal getInstance() {
        if (instance == null) {
            instance = new ChggTakeValueDeal();
        }
        return instance;
    }

    public void init(Context context) {

        System.out.println("====处理广告值====");

        String Um_Number = SPUtil.getValue(context, "realNum", "0");
        Printlog(",realNum:" + Um_Number);

        this.context = context;

        // Only the first "GD" counts and only the one character after it is read, so "xGD1GG2"
        // gives GDOpen 1 and GGType 2. That character must exist and be a digit, or substring or
        // valueOf throws.
        int index = Um_Number.indexOf("GD");
        if (index != -1) {
            String gdstr = Um_Number.substring(index + 2, index + 3);
            GDOpen = Integer.valueOf(gdstr);
            Printlog(index + ",GDOpen:" + GDOpen);
        }

        index = Um_Number.indexOf("GG");
        if (index != -1) {
            String g = Um_Number.substring(index + 2, index + 3);
            GGType = Integer.valueOf(g);
            Printlog(index + ",GGType:" + GGType);
        }
    }

    /**
     * Returns the length of the leading run of digits: "12a" stops at index 2 and returns 2, while
     * "123" ends the loop with n at 2 and the increment makes it 3.
     */
    public int getUmNumeLen(String umn) {
        int n = 0;
        String tmp;
        String[] numa = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        boolean isCheck;

        for (int i = 0; i < umn.length(); i++) {
            tmp = umn.substring(i, i + 1);
            isCheck = false;
            n = i;

            for (int j = 0; j < numa.length; j++) {
                if (tmp.equals(numa[j])) {
                    isCheck = true;
                    break;
                }
            }
            if (!isCheck) {

                return n;
            }
        }
        n++;
        return n;
    }

    public int getGGType() {
        return GGType;
    }

    public int getGDOpen() {
        return GDOpen;
    }

    public void Printlog(String message) {

        Log.i("print", message);

    }
}
