/*
 * Handler contract taking a data object and an integer return code.
 */
package com.zennolor.arbohub.common.callback;

public interface DataHandler {
    public void handleData(Object data, int return_code);
}
