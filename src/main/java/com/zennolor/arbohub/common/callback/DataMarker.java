/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.zennolor.arbohub.common.callback;

public interface DataMarker {
}
