/*
 * Callback contract that receives a result object paired with an integer return code.
 */
package com.zennolor.arbohub.common.callback;

public interface DataCallback {
    public void handleData(Object object, int return_code);
}
